// Stand-in for Ender IO's conduit node: its block connections and the redstone channels it hears.
package com.enderio.enderio.api.conduits.network.node;

import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.connection.config.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.capabilities.*;

public record ConduitNode(Level level, BlockPos pos, Holder<Conduit<?, ?>> conduit, Map<Direction, ConnectionConfig> connections,
                          Set<DyeColor> redstoneSignals) implements ConduitCapabilityAccessor {
    public ConduitNode(Level level, BlockPos pos, Holder<Conduit<?, ?>> conduit) {
        this(level, pos, conduit, new EnumMap<>(Direction.class), EnumSet.noneOf(DyeColor.class));
    }

    @SuppressWarnings("unchecked")
    public <U extends ConnectionConfig> U getConnectionConfig(Direction side, ConnectionConfigType<U> type) {
        return (U) connections.get(side);
    }

    public boolean hasRedstoneSignal(DyeColor channel) {
        return redstoneSignals.contains(channel);
    }

    @Override
    public <T> T getSidedCapability(BlockCapability<T, Direction> capability, Direction side) {
        return level.getCapability(capability, pos.relative(side), side.getOpposite());
    }
}
