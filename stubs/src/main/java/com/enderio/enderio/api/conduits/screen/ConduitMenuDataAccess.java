// Stand-in for Ender IO's menu access to one connection's settings.
package com.enderio.enderio.api.conduits.screen;

import com.enderio.enderio.api.conduits.connection.config.*;
import com.enderio.enderio.api.conduits.network.node.*;
import java.util.function.*;
import net.minecraft.core.*;

public record ConduitMenuDataAccess<U extends ConnectionConfig>(ConduitNode node, Direction side) {
    @SuppressWarnings("unchecked")
    public U getConnectionConfig() {
        return (U) node.connections().get(side);
    }

    public void updateConnectionConfig(Function<U, U> update) {
        node.connections().put(side, update.apply(getConnectionConfig()));
    }
}
