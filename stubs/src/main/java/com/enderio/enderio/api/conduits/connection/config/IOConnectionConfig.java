// Stand-in for Ender IO's IOConnectionConfig.
package com.enderio.enderio.api.conduits.connection.config;

import com.enderio.enderio.api.conduits.*;
import net.minecraft.world.item.*;

public interface IOConnectionConfig extends ConnectionConfig {
    boolean isInsert();

    DyeColor insertChannel();

    boolean isExtract();

    DyeColor extractChannel();

    boolean canInsert(ConduitRedstoneSignalAware signalAware);

    boolean canExtract(ConduitRedstoneSignalAware signalAware);
}
