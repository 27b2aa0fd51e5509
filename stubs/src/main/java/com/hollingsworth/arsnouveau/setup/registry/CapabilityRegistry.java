// Stand-in for Ars Nouveau's capability registry.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.source.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.capabilities.*;

public final class CapabilityRegistry {
    public static final BlockCapability<ISourceCap, Direction> SOURCE_CAPABILITY = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "source"), ISourceCap.class);
}
