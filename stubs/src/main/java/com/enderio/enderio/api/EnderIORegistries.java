// Stand-in for Ender IO's registries.
package com.enderio.enderio.api;

import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.connection.config.*;
import net.minecraft.core.*;

public final class EnderIORegistries {
    public static final Registry<ConduitType<?, ?>> CONDUIT_TYPE = new Registry<>();
    public static final Registry<ConnectionConfigType<?>> CONDUIT_CONNECTION_CONFIG_TYPE = new Registry<>();
}
