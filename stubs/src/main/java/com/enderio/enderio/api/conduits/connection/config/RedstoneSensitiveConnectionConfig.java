// Stand-in for Ender IO's settings of a connection that listens to redstone.
package com.enderio.enderio.api.conduits.connection.config;

import java.util.*;
import net.minecraft.world.item.*;

public interface RedstoneSensitiveConnectionConfig extends ConnectionConfig {
    List<DyeColor> getRedstoneSignalColors();
}
