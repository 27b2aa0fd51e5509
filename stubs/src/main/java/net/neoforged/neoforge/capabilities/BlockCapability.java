// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record BlockCapability<T, C>(ResourceLocation name, Class<T> typeClass) {
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        // Builds a new record on every call, unlike NeoForge, which caches one instance per name.
        return new BlockCapability<>(name, typeClass);
    }
}
