// Stand-in for Ender IO's block connection: a node's side that faces a block.
package com.enderio.enderio.api.conduits.connection;

import com.enderio.enderio.api.conduits.connection.config.*;
import com.enderio.enderio.api.conduits.network.node.*;
import net.minecraft.core.*;
import net.neoforged.neoforge.capabilities.*;

public record ConduitBlockConnection(ConduitNode node, Direction connectionSide) {
    public <U extends ConnectionConfig> U connectionConfig(ConnectionConfigType<U> type) {
        return node.getConnectionConfig(connectionSide, type);
    }

    public <T> T getSidedCapability(BlockCapability<T, Direction> capability) {
        return node.getSidedCapability(capability, connectionSide);
    }
}
