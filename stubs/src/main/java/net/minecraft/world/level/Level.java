// Stand-in for Minecraft's world: the block at each position, with NeoForge's capability look-up.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.neoforged.neoforge.capabilities.*;

public class Level {
    public final Map<BlockPos, Object> blocks = new HashMap<>();

    /** The block at pos where it is of the capability's type (on every side), else null. */
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        Object block = blocks.get(pos);
        return capability.typeClass().isInstance(block) ? capability.typeClass().cast(block) : null;
    }
}
