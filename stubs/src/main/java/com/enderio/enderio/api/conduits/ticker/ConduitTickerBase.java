// Stand-in for Ender IO's ticker base.
package com.enderio.enderio.api.conduits.ticker;

import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.network.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;

public abstract class ConduitTickerBase<T extends Conduit<T, ?>> {
    private final Supplier<ConduitType<T, ?>> type;

    protected ConduitTickerBase(Supplier<ConduitType<T, ?>> type) {
        this.type = type;
    }

    /** Hands the network's conduits of this type to tickNetwork when gameTime is a multiple of their tick rate. */
    @SuppressWarnings("unchecked")
    public void tick(ServerLevel level, ConduitNetwork network, long gameTime) {
        List<Holder<Conduit<?, ?>>> conduits = network.conduits(type.get());
        if (!conduits.isEmpty() && gameTime % type.get().getTickRate((T) conduits.get(0).value()) == 0) {
            tickNetwork(level, network, conduits);
        }
    }

    protected abstract void tickNetwork(ServerLevel level, ConduitNetwork network, List<Holder<Conduit<?, ?>>> tickableConduits);
}
