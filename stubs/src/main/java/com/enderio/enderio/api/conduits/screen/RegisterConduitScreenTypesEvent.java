// Stand-in for Ender IO's mod bus event that gives conduit types their screens.
package com.enderio.enderio.api.conduits.screen;

import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.connection.config.*;
import java.util.*;
import net.neoforged.bus.api.*;

public class RegisterConduitScreenTypesEvent extends Event {
    private final Map<ConduitType<?, ?>, IOConduitScreenType<?>> screenTypes = new HashMap<>();

    public <U extends IOConnectionConfig> void register(ConduitType<?, U> conduitType, IOConduitScreenType<U> screenType) {
        screenTypes.put(conduitType, screenType);
    }

    public IOConduitScreenType<?> get(ConduitType<?, ?> conduitType) {
        return screenTypes.get(conduitType);
    }
}
