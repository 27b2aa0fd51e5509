// Stand-in for Ender IO's conduit network: conduits in a line, their block connections and paths.
package com.enderio.enderio.api.conduits.network;

import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.connection.*;
import com.enderio.enderio.api.conduits.connection.config.*;
import com.enderio.enderio.api.conduits.connection.path.*;
import com.enderio.enderio.api.conduits.network.node.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ConduitNetwork {
    private final List<ConduitNode> nodes = new ArrayList<>();

    /** Lays conduits from start on, up to one the last does not connect to; each connects to the neighbours it accepts. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ConduitNetwork(Level level, BlockPos start, Direction along, List<Holder<Conduit<?, ?>>> conduits) {
        for (Holder<Conduit<?, ?>> conduit : conduits) {
            Conduit previous = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1).conduit().value();
            if (previous != null && (previous.type() != conduit.value().type() || !previous.canConnectToConduit(conduit.value()))) break;
            nodes.add(new ConduitNode(level, start, conduit));
            start = start.relative(along);
        }
        for (ConduitNode node : nodes) {
            Conduit conduit = node.conduit().value();
            for (Direction side : Direction.values()) {
                BlockPos neighbour = node.pos().relative(side);
                if (nodes.stream().noneMatch(other -> other.pos().equals(neighbour)) && conduit.canConnectToBlock(level, node, node.pos(), side)) {
                    node.connections().put(side, (ConnectionConfig) conduit.type().connectionConfigType().defaultSupplier().get());
                }
            }
        }
    }

    public List<ConduitNode> nodes() {
        return nodes;
    }

    public List<Holder<Conduit<?, ?>>> conduits(ConduitType<?, ?> type) {
        return nodes.stream().map(ConduitNode::conduit).filter(conduit -> conduit.value().type() == type).toList();
    }

    public Set<DyeColor> allChannels() {
        return connections(config -> true).map(ConduitNetwork::config)
            .flatMap(config -> Stream.of(config.insertChannel(), config.extractChannel())).collect(Collectors.toCollection(TreeSet::new));
    }

    public List<ConduitBlockConnection> extractConnections(DyeColor channel) {
        return connections(config -> config.isExtract() && config.extractChannel() == channel).toList();
    }

    /** A path to every inserting connection on the extract channel of from, in the conduit type's order. */
    public List<ConduitConnectionPath> insertConnectionsFrom(ConduitBlockConnection from) {
        DyeColor channel = config(from).extractChannel();
        return connections(config -> config.isInsert() && config.insertChannel() == channel).map(to -> path(from, to))
            .sorted(from.node().conduit().value().type().connectionComparer()).toList();
    }

    private static IOConnectionConfig config(ConduitBlockConnection connection) {
        return (IOConnectionConfig) connection.node().connections().get(connection.connectionSide());
    }

    private Stream<ConduitBlockConnection> connections(Predicate<IOConnectionConfig> filter) {
        return nodes.stream().flatMap(node -> node.connections().entrySet().stream()
            .filter(entry -> entry.getValue() instanceof IOConnectionConfig config && filter.test(config))
            .map(entry -> new ConduitBlockConnection(node, entry.getKey())));
    }

    private ConduitConnectionPath path(ConduitBlockConnection start, ConduitBlockConnection end) {
        ConduitConnectionPath path = new ConduitConnectionPath(end);
        int from = nodes.indexOf(start.node()), to = nodes.indexOf(end.node());
        for (int i = from; ; i += Integer.compare(to, from)) {
            nodes.get(i).conduit().value().collectNodePathProperties(nodes.get(i), path);
            if (i == to) return path;
        }
    }
}
