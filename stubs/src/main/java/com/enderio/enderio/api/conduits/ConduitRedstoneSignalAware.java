// Stand-in for Ender IO's view of the redstone signals a conduit hears.
package com.enderio.enderio.api.conduits;

import net.minecraft.world.item.*;

public interface ConduitRedstoneSignalAware {
    boolean hasRedstoneSignal(DyeColor channel);
}
