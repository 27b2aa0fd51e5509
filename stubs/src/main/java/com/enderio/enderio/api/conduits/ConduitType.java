// Stand-in for Ender IO's ConduitType, here its own builder.
package com.enderio.enderio.api.conduits;

import com.enderio.enderio.api.conduits.connection.config.*;
import com.enderio.enderio.api.conduits.connection.path.*;
import com.enderio.enderio.api.conduits.ticker.*;
import com.mojang.serialization.*;
import java.util.*;
import net.neoforged.neoforge.capabilities.*;

public final class ConduitType<T extends Conduit<T, U>, U extends ConnectionConfig> {
    private final MapCodec<T> codec;
    private final ConnectionConfigType<U> connectionConfigType;
    private ConduitTickerBase<T> ticker;
    private int tickRate;
    private Comparator<ConduitConnectionPath> connectionComparer = (a, b) -> 0;

    private ConduitType(MapCodec<T> codec, ConnectionConfigType<U> connectionConfigType) {
        this.codec = codec;
        this.connectionConfigType = connectionConfigType;
    }

    public static <T extends Conduit<T, U>, U extends ConnectionConfig> ConduitType<T, U> builder(MapCodec<T> codec, ConnectionConfigType<U> connectionConfigType) {
        return new ConduitType<>(codec, connectionConfigType);
    }

    /** This network keeps no caches, so there is nothing to switch on. */
    public ConduitType<T, U> doesRequireNetworkCaches() {
        return this;
    }

    public ConduitType<T, U> ticker(ConduitTickerBase<T> ticker, int tickRate) {
        this.ticker = ticker;
        this.tickRate = tickRate;
        return this;
    }

    /** Nothing here asks a bundle for its capabilities, so the capability is not kept. */
    public ConduitType<T, U> exposeCapability(BlockCapability<?, ?> capability) {
        return this;
    }

    public ConduitType<T, U> connectionComparerFromReference(Comparator<ConduitConnectionPath> comparer) {
        connectionComparer = comparer;
        return this;
    }

    public ConduitType<T, U> build() {
        return this;
    }

    public MapCodec<T> codec() {
        return codec;
    }

    public ConnectionConfigType<U> connectionConfigType() {
        return connectionConfigType;
    }

    public ConduitTickerBase<T> ticker() {
        return ticker;
    }

    public int getTickRate(T conduit) {
        return tickRate;
    }

    public Comparator<ConduitConnectionPath> connectionComparer() {
        return connectionComparer;
    }
}
