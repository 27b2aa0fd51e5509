/*
 * Tests the source conduits against the mod that ModHost starts: registration in both registries,
 * tier file decoding and tooltips, which blocks and tiers connect or replace, transfer amounts
 * under the tick rate, path caps, redstone and priority. It also covers the connection settings'
 * codecs and conversions, the screen widgets and the Jade provider. JUnit builds a new instance
 * for each test, so level and the jars start fresh every time. The tiers and CONFIG are static and
 * shared, and no test changes them.
 */
package com.cysaza.eio_source_conduits;

import static com.cysaza.eio_source_conduits.conduit.SourceConduitConnectionConfig.CODEC;
import static com.cysaza.eio_source_conduits.conduit.SourceConduitConnectionConfig.DEFAULT;
import static com.cysaza.eio_source_conduits.conduit.SourceConduitConnectionConfig.STREAM_CODEC;
import static com.enderio.enderio.api.io.RedstoneControl.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.item.DyeColor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cysaza.eio_source_conduits.conduit.*;
import com.enderio.enderio.api.*;
import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.network.*;
import com.enderio.enderio.api.conduits.network.node.*;
import com.enderio.enderio.api.conduits.screen.*;
import com.enderio.enderio.api.io.*;
import com.enderio.enderio.content.conduits.bundle.*;
import com.google.gson.*;
import com.hollingsworth.arsnouveau.api.source.*;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import org.junit.jupiter.api.*;

class SourceConduitsTest {
    /**
     * The tier file checks below show BASIC moving up to 100 per transfer and ADVANCED up to 1000.
     */
    static final SourceConduit BASIC = ModHost.TIERS.get("source"), ADVANCED = ModHost.TIERS.get("advanced_source");
    /**
     * 1000 per transfer on one run every 4 ticks gives 20 / 4 = 5 runs a second, so 5000 per
     * second. Without Shift the tooltip shows the first two lines; Jade shows the first three.
     */
    static final List<String> ADVANCED_LINES = List.of("1,000 Source per transfer", "5,000 Source per second", "Transfers every 4 ticks",
        "Moves Source between blocks that store it.");
    /**
     * Fields in order: insert on, insert channel, extract on, extract channel, redstone mode,
     * redstone channel, insert priority.
     */
    static final SourceConduitConnectionConfig CONFIG = new SourceConduitConnectionConfig(true, BLUE, false, CYAN, ACTIVE_WITH_SIGNAL, LIME, 7);
    final ServerLevel level = new ServerLevel();
    final SourceJar full = new SourceJar(1000, 1000), empty = new SourceJar(0, 1000);

    @Test
    void modStartRegistersSourceInBothRegistries() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(EIOSourceConduitsMod.MODID, "source");
        assertSame(SourceConduitRegistration.CONNECTION_TYPE.get(), EnderIORegistries.CONDUIT_CONNECTION_CONFIG_TYPE.get(id));
        assertSame(ADVANCED.type(), EnderIORegistries.CONDUIT_TYPE.get(id));
        // The rate belongs to the type, so every tier answers 4.
        assertEquals(4, ADVANCED.type().getTickRate(ADVANCED));
    }

    @Test
    void tierFilesDecodeEncodeBackAndNeedTransferRate() {
        for (var rate : Map.of("source", 100, "advanced_source", 1000).entrySet()) {
            JsonObject json = ModHost.read("data/eio_source_conduits/enderio/conduit/" + rate.getKey() + ".json");
            SourceConduit tier = (SourceConduit) ModHost.decodeTier(json);
            assertEquals(rate.getValue(), tier.transferRate());
            // The codec writes no "type". With it added back, equality proves the files hold
            // exactly the encoded keys.
            JsonObject encoded = SourceConduit.CODEC.encode(tier, new JsonObject());
            encoded.addProperty("type", "eio_source_conduits:source");
            assertEquals(json, encoded);
            json.remove("transfer_rate");
            // transfer_rate is required, and the error message names it.
            assertTrue(assertThrows(IllegalArgumentException.class, () -> ModHost.decodeTier(json)).getMessage().contains("transfer_rate"));
        }
    }

    @Test
    void tooltipShowsTickRateAndDescriptionOnlyWithShift() {
        assertEquals(ADVANCED_LINES.subList(0, 2), ModHost.tooltip(ADVANCED, false));
        assertEquals(ADVANCED_LINES, ModHost.tooltip(ADVANCED, true));
    }

    @Test
    void connectsOnlyToSourceBlocksAndOnlyFasterTiersReplace() {
        // The block at x = 0 is a plain Object and holds no Source, so node 0 gets no side. Node
        // 1, at x = 2, connects east to the jar at x = 3. The two tiers still join one network.
        ConduitNetwork network = ModHost.layLine(level, new Object(), empty, BASIC, ADVANCED);
        assertEquals(Set.of(), network.nodes().get(0).connections().keySet());
        assertEquals(Set.of(EAST), network.nodes().get(1).connections().keySet());
        ConduitBundleBlockEntity bundle = new ConduitBundleBlockEntity();
        // The bundle keeps one conduit per type: a duplicate is refused, a faster tier replaces
        // and a slower one does not.
        assertTrue(bundle.addConduit(Holder.direct(BASIC)));
        assertFalse(bundle.addConduit(Holder.direct(BASIC)));
        assertTrue(bundle.addConduit(Holder.direct(ADVANCED)));
        assertFalse(bundle.addConduit(Holder.direct(BASIC)));
        assertSame(ADVANCED, bundle.getConduitByType(ADVANCED.type()).value());
    }

    @Test
    void slowestConduitOnThePathCapsEachRunOfEveryFourthTick() {
        // The path's cap is the smallest rate on it, 100 from BASIC. Twenty ticks give runs at 0,
        // 4, 8, 12 and 16, so 5 × 100 = 500 moves.
        ConduitNetwork network = ModHost.layLine(level, full, empty, ADVANCED, BASIC, ADVANCED);
        ModHost.connectEnds(network);
        ModHost.tick(level, network, 20);
        assertEquals(500, full.source);
        assertEquals(500, empty.source);
    }

    @Test
    void signalModeExtractsOnlyWithTheSignal() {
        ConduitNetwork network = ModHost.layLine(level, full, empty, ADVANCED);
        ModHost.connectEnds(network);
        ConduitNode node = network.nodes().get(0);
        // Widget 4 is the redstone mode. The channel stays at its default, red, which is the
        // signal added below.
        ModHost.openScreen(node, WEST).get(4).use(ACTIVE_WITH_SIGNAL);
        ModHost.tick(level, network, 20);
        assertEquals(0, empty.source);
        node.redstoneSignals().add(RED);
        // One tick at time 0 moves the whole 1000, which is both the advanced cap and the jar's
        // capacity.
        ModHost.tick(level, network, 1);
        assertEquals(1000, empty.source);
    }

    @Test
    void higherPriorityTargetIsServedFirstAndTheOtherGetsTheRest() {
        SourceJar north = new SourceJar(0, 100);
        full.source = 150;
        // North is negative z, so this jar sits beside the single node at (1, 0, 0).
        level.blocks.put(new BlockPos(1, 0, -1), north);
        ConduitNetwork network = ModHost.layLine(level, full, empty, ADVANCED);
        var connections = network.nodes().get(0).connections();
        // Default sides extract and insert on green, so west and east share a channel.
        connections.put(WEST, DEFAULT);
        connections.put(EAST, DEFAULT.withIsExtract(false).withIsInsert(true));
        // Priority 5 ranks above the east side's. NEVER_ACTIVE does not stop it receiving, since
        // redstone gates only extraction.
        connections.put(NORTH, new SourceConduitConnectionConfig(true, GREEN, false, GREEN, NEVER_ACTIVE, RED, 5));
        ModHost.tick(level, network, 1);
        assertEquals(100, north.source);
        // 150 is available: north takes 100 and is full, and east gets the remaining 50.
        assertEquals(50, empty.source);
    }

    @Test
    void settingsSaveLoadSyncReconnectAndConvert() {
        JsonObject json = CODEC.encode(CONFIG, new JsonObject());
        assertEquals(CONFIG, CODEC.decode(json));
        ByteBuf buffer = Unpooled.buffer();
        STREAM_CODEC.encode(buffer, CONFIG);
        assertEquals(CONFIG, STREAM_CODEC.decode(buffer));
        // The stream decode must consume every byte the encode wrote.
        assertEquals(0, buffer.readableBytes());
        json.remove("insert_priority");
        // insert_priority is optional and falls back to 0, while is_extract is required.
        assertEquals(0, CODEC.decode(json).insertPriority());
        json.remove("is_extract");
        assertTrue(assertThrows(IllegalArgumentException.class, () -> CODEC.decode(json)).getMessage().contains("is_extract"));
        // For CONFIG, reconnected turns insert off and extract on, matching the defaults the
        // screen test shows, and keeps channels, redstone and priority. disconnected turns both
        // off.
        assertEquals(new SourceConduitConnectionConfig(false, BLUE, true, CYAN, ACTIVE_WITH_SIGNAL, LIME, 7), CONFIG.reconnected());
        assertEquals(new SourceConduitConnectionConfig(false, BLUE, false, CYAN, ACTIVE_WITH_SIGNAL, LIME, 7), CONFIG.disconnected());
        // Arguments map to fields in order, and the priority becomes 0.
        assertEquals(new SourceConduitConnectionConfig(true, RED, false, BLUE, NEVER_ACTIVE, WHITE, 0),
            BASIC.convertConnection(true, false, RED, BLUE, NEVER_ACTIVE, WHITE));
    }

    @Test
    void redstoneGatesExtractionOnly() {
        ConduitRedstoneSignalAware limeSignal = channel -> channel == LIME, redSignal = channel -> channel == RED;
        // Per mode: extracts with a signal on its channel (lime), extracts with one only on red, reports lime.
        boolean[][] expected = {{true, true, false}, {true, false, true}, {false, true, true}, {false, false, false}};
        for (RedstoneControl mode : RedstoneControl.values()) {
            SourceConduitConnectionConfig config = CONFIG.withIsExtract(true).withExtractRedstoneControl(mode);
            boolean[] row = expected[mode.ordinal()];
            assertEquals(row[0], config.canExtract(limeSignal), mode.name());
            assertEquals(row[1], config.canExtract(redSignal), mode.name());
            assertEquals(row[2] ? List.of(LIME) : List.of(), config.getRedstoneSignalColors());
            assertFalse(config.withIsExtract(false).canExtract(limeSignal));
            // Insertion ignores redstone in every mode.
            assertTrue(config.canInsert(limeSignal) && config.canInsert(redSignal));
        }
        assertFalse(CONFIG.withIsInsert(false).canInsert(limeSignal));
    }

    @Test
    void screenWidgetsEachEditTheirFieldOfTheLiveConnection() {
        assertSame(SourceConduitScreenType.INSTANCE, ModHost.SCREENS.get(SourceConduitRegistration.SOURCE_TYPE.get()));
        ConduitNode node = ModHost.layLine(level, full, empty, BASIC).nodes().get(0);
        List<ConduitScreenHelper.Widget<?>> widgets = ModHost.openScreen(node, WEST);
        Object[] values = {true, BLUE, false, CYAN, ACTIVE_WITH_SIGNAL, LIME};
        // These are the default connection's values. Each step sets one widget and then checks all
        // six getters, so a widget that writes the wrong field fails.
        List<Object> shown = Arrays.asList(false, GREEN, true, GREEN, ALWAYS_ACTIVE, RED);
        for (int i = 0; i < values.length; i++) {
            widgets.get(i).use(values[i]);
            shown.set(i, values[i]);
            assertEquals(shown, widgets.stream().map(widget -> widget.getter().get()).toList());
        }
        // None of the six widgets sets priority, so it stays 0.
        assertEquals(new SourceConduitConnectionConfig(true, BLUE, false, CYAN, ACTIVE_WITH_SIGNAL, LIME, 0), node.connections().get(WEST));
    }

    @Test
    void jadeAddsLinesOnlyForBundlesHoldingSource() {
        var provider = ModHost.JADE.keySet().iterator().next();
        // Exactly one provider is registered, and it is registered for Block.class.
        assertEquals(Map.of(provider, Block.class), ModHost.JADE);
        assertEquals("eio_source_conduits:source_conduit_info", provider.getUid().toString());
        ConduitBundleBlockEntity bundle = new ConduitBundleBlockEntity();
        assertEquals(List.of(), ModHost.jadeLines(bundle));
        assertEquals(List.of(), ModHost.jadeLines(new BlockEntity()));
        bundle.addConduit(Holder.direct(ADVANCED));
        // The advanced bundle gets the transfer, per-second and tick-rate lines but no
        // description.
        assertEquals(ADVANCED_LINES.subList(0, 3), ModHost.jadeLines(bundle));
    }
}
