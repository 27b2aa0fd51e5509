// Stand-in for Ender IO's ConduitCapabilityAccessor.
package com.enderio.enderio.api.conduits;

import net.minecraft.core.*;
import net.neoforged.neoforge.capabilities.*;

public interface ConduitCapabilityAccessor {
    <T> T getSidedCapability(BlockCapability<T, Direction> capability, Direction side);
}
