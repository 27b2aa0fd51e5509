/*
 * Moves Ars Nouveau source between blocks joined by a source conduit network, once per network
 * tick. For each channel, every extract connection whose config allows it and whose block can give
 * source first simulates a pull of up to its conduit's transfer rate. That budget is then spread
 * over the insert paths reachable from it, in list order. Each transfer is simulated on the
 * receiver before the real extract and receive. The per-path totals in insertedPerPath are shared
 * by all channels and extractors within one call, so a path's limit caps the sum from all sources
 * in that tick.
 */
package com.cysaza.eio_source_conduits.conduit;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.connection.ConduitBlockConnection;
import com.enderio.enderio.api.conduits.connection.path.ConduitConnectionPath;
import com.enderio.enderio.api.conduits.network.ConduitNetwork;
import com.enderio.enderio.api.conduits.ticker.ConduitTickerBase;
import com.hollingsworth.arsnouveau.api.source.ISourceCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;

public class SourceConduitTicker extends ConduitTickerBase<SourceConduit> {

    /**
     * Single shared ticker; the private constructor means callers use this instance.
     */
    public static final SourceConduitTicker INSTANCE = new SourceConduitTicker();

    private SourceConduitTicker() {
        // Hands the base class a supplier for the registered source conduit type.
        super(SourceConduitRegistration.SOURCE_TYPE::get);
    }

    @Override
    protected void tickNetwork(ServerLevel level, ConduitNetwork network, List<Holder<Conduit<?, ?>>> tickableConduits) {
        // Built fresh on each call, so path limits reset every tick but accumulate across every
        // channel and extractor inside it.
        Map<ConduitConnectionPath, Integer> insertedPerPath = new HashMap<>();

        for (DyeColor channel : network.allChannels()) {
            for (ConduitBlockConnection extractConnection : network.extractConnections(channel)) {
                SourceConduitConnectionConfig exConfig = extractConnection.connectionConfig(SourceConduitRegistration.CONNECTION_TYPE.get());
                // The config decides using this node's redstone signal.
                if (!exConfig.canExtract(extractConnection.node()::hasRedstoneSignal)) {
                    continue;
                }

                List<ConduitConnectionPath> insertPaths = network.insertConnectionsFrom(extractConnection);
                if (insertPaths.isEmpty()) {
                    continue;
                }

                ISourceCap exH = extractConnection.getSidedCapability(CapabilityRegistry.SOURCE_CAPABILITY);
                if (exH == null || !exH.canExtract()) {
                    continue;
                }

                Holder<Conduit<?, ?>> extractConduitHolder = extractConnection.node().conduit();
                // The node's conduit may not be a SourceConduit; the pattern binds it so its
                // transfer rate can be read.
                if (!(extractConduitHolder.value() instanceof SourceConduit exConduit)) {
                    continue;
                }
                int maxTransferRate = exConduit.transferRate();

                // Simulated pull that gives the most this block could hand over, up to the rate,
                // without removing anything.
                int availableToExtract = exH.extractSource(maxTransferRate, true);
                if (availableToExtract <= 0) {
                    continue;
                }

                // Example: rate 100 and a block holding 60 give a budget of 60; a first path with
                // 50 left takes 50 and the next gets at most 10.
                int remainingToExtract = availableToExtract;

                for (ConduitConnectionPath insertPath : insertPaths) {
                    if (remainingToExtract <= 0) break;

                    ConduitBlockConnection insertCon = insertPath.end();
                    // Skips the path that ends on the same face of the same node, so source is not
                    // pushed back into the block it came from.
                    if (extractConnection.connectionSide() == insertCon.connectionSide()
                            && extractConnection.node() == insertCon.node()) {
                        continue;
                    }

                    SourceConduitConnectionConfig inConfig = insertCon.connectionConfig(SourceConduitRegistration.CONNECTION_TYPE.get());
                    if (!inConfig.canInsert(insertCon.node()::hasRedstoneSignal)) {
                        continue;
                    }

                    int pathTransferLimit = insertPath.property(SourceConduit.PATH_MAX_TRANSFER_RATE);
                    // Example: path limit 200 with 150 already sent this tick leaves 50.
                    int remainingPathLimit = pathTransferLimit - insertedPerPath.getOrDefault(insertPath, 0);
                    if (remainingPathLimit <= 0) continue;

                    ISourceCap inH = insertCon.getSidedCapability(CapabilityRegistry.SOURCE_CAPABILITY);
                    if (inH == null || !inH.canReceive()) {
                        continue;
                    }

                    int toInsert = Math.min(remainingToExtract, remainingPathLimit);

                    // Simulated receive; a result of zero or less means this receiver takes
                    // nothing.
                    int accepted = inH.receiveSource(toInsert, true);
                    if (accepted <= 0) continue;

                    // 执行搬运
                    int extracted = exH.extractSource(accepted, false);
                    // Receives the amount actually extracted rather than the simulated one, so the
                    // receiver never gets more than left the source.
                    inH.receiveSource(extracted, false);

                    remainingToExtract -= extracted;
                    // Adds to the path's running total, so later extractors in this tick see less
                    // room on it.
                    insertedPerPath.merge(insertPath, extracted, Integer::sum);
                }
            }
        }
    }
}
