/*
 * Starts the mod in a static initializer and keeps what it registers in shared maps for the tests.
 * It builds a mod event bus, constructs the mod and the client handler on it, posts the registry
 * and screen events, fills Component.LANGUAGE from the English file, decodes both tier files into
 * TIERS and lets the Jade plugin fill JADE. The helpers then work on that state: layLine builds a
 * network, openScreen and connectEnds set connections through the screen widgets, tick drives the
 * source ticker, and tooltip and jadeLines collect the text. main runs these steps once and prints
 * the results.
 */
package com.cysaza.eio_source_conduits;

import com.cysaza.eio_source_conduits.compat.jade.*;
import com.cysaza.eio_source_conduits.conduit.*;
import com.cysaza.eio_source_conduits.event.*;
import com.enderio.enderio.api.*;
import com.enderio.enderio.api.conduits.*;
import com.enderio.enderio.api.conduits.network.*;
import com.enderio.enderio.api.conduits.network.node.*;
import com.enderio.enderio.api.conduits.screen.*;
import com.enderio.enderio.api.io.*;
import com.enderio.enderio.content.conduits.bundle.*;
import com.google.gson.*;
import com.hollingsworth.arsnouveau.api.source.*;
import java.io.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.registries.*;
import snownee.jade.api.*;
import snownee.jade.api.config.*;

/** The start: plays NeoForge, Ender IO and Jade for the mod on a client. Start-up runs once; the tests reuse it. */
public final class ModHost {
    /**
     * After it is posted, the event object serves as the lookup from conduit type to screen type,
     * through get.
     */
    public static final RegisterConduitScreenTypesEvent SCREENS = new RegisterConduitScreenTypesEvent();
    /**
     * Insertion order is kept, so jadeLines runs the providers in the order the plugin registered
     * them. Each value is the class a provider was registered for.
     */
    public static final Map<IBlockComponentProvider, Class<?>> JADE = new LinkedHashMap<>();
    /**
     * Keyed by tier file name; the TreeMap makes main print "advanced_source" before "source".
     */
    public static final Map<String, SourceConduit> TIERS = new TreeMap<>();

    static {
        IEventBus modBus = BusBuilder.builder().build();
        new EIOSourceConduitsMod(modBus, new ModContainer());
        // FML, on a client, registers the listeners of an @EventBusSubscriber(value = Dist.CLIENT) class.
        modBus.register(ClientModEventHandler.class);
        // The events go out only after the mod and the handler class have attached their listeners
        // to modBus. Both registries must be filled before the tier files are decoded below,
        // because decodeTier looks the type up in CONDUIT_TYPE.
        modBus.post(new RegisterEvent(EnderIORegistries.CONDUIT_CONNECTION_CONFIG_TYPE));
        modBus.post(new RegisterEvent(EnderIORegistries.CONDUIT_TYPE));
        modBus.post(SCREENS);
        // Each value is read with getAsString, so a nested object in the language file would throw
        // and end the static start-up.
        read("assets/eio_source_conduits/lang/en_us.json").entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        for (String tier : List.of("source", "advanced_source")) {
            // The cast holds only if the type each file names decodes to a SourceConduit.
            TIERS.put(tier, (SourceConduit) decodeTier(read("data/eio_source_conduits/enderio/conduit/" + tier + ".json")));
        }
        // JADE::put is the registration callback, so every provider the plugin registers becomes a
        // key of JADE.
        new SourceConduitJadePlugin().registerClient(JADE::put);
    }

    public static JsonObject read(String resource) {
        // The path is taken from the classpath root. A missing resource gives a null stream, and
        // the InputStreamReader constructor then throws a NullPointerException.
        return JsonParser.parseReader(new InputStreamReader(ModHost.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    /** Ender IO's data loading: the conduit type that "type" names decodes the rest. */
    public static Conduit<?, ?> decodeTier(JsonObject json) {
        // The whole object, "type" included, goes to the codec. A file without "type" fails with a
        // NullPointerException before any decoding starts.
        return EnderIORegistries.CONDUIT_TYPE.get(ResourceLocation.parse(json.get("type").getAsString())).codec().decode(json);
    }

    public static List<String> tooltip(SourceConduit tier, boolean shift) {
        List<String> lines = new ArrayList<>();
        // The lambda is passed as the TooltipFlag and answers shift. The test shows that true adds
        // the tick-rate line and the description.
        tier.addToTooltip(Item.TooltipContext.EMPTY, line -> lines.add(line.getString()), () -> shift);
        return lines;
    }

    /** Jade looking at a block entity: the lines that the registered providers add. */
    public static List<String> jadeLines(BlockEntity blockEntity) {
        List<String> lines = new ArrayList<>();
        // Each provider gets an accessor for the entity and an empty config and decides for itself
        // whether to add lines. The test shows that a plain BlockEntity gets none.
        JADE.keySet().forEach(p -> p.appendTooltip(line -> lines.add(line.getString()), () -> blockEntity, new IPluginConfig() {}));
        return lines;
    }

    /** Puts first at x = 0, then the conduits eastwards, then last. */
    public static ConduitNetwork layLine(Level level, Object first, Object last, SourceConduit... conduits) {
        level.blocks.put(new BlockPos(0, 0, 0), first);
        // With three conduits, first sits at x = 0, the conduits at x = 1 to 3 and last at x = 4.
        level.blocks.put(new BlockPos(conduits.length + 1, 0, 0), last);
        // ConduitNetwork stops laying at the first conduit that cannot join its predecessor, so
        // fewer nodes than conduits may result.
        return new ConduitNetwork(level, new BlockPos(1, 0, 0), Direction.EAST, Stream.of(conduits).<Holder<Conduit<?, ?>>>map(Holder::direct).toList());
    }

    /** The source screen's widgets on a node's side: insert toggle and channel, extract toggle and channel, redstone mode and channel. */
    @SuppressWarnings("unchecked")
    public static List<ConduitScreenHelper.Widget<?>> openScreen(ConduitNode node, Direction side) {
        var screen = (IOConduitScreenType<SourceConduitConnectionConfig>) SCREENS.get(SourceConduitRegistration.SOURCE_TYPE.get());
        var helper = new ConduitScreenHelper();
        var access = new ConduitMenuDataAccess<SourceConduitConnectionConfig>(node, side);
        // Left widgets are added before right ones, which fixes the list order the callers index
        // into.
        screen.createLeftWidgets(helper, 0, 0, access);
        screen.createRightWidgets(helper, 100, 0, access);
        // The labels are drawn into a fresh GuiGraphics that is thrown away; only the helper's
        // widget list is returned.
        screen.renderLabels(access, new GuiGraphics(), 0, 0, new Font(), 0, 0);
        return helper.widgets();
    }

    /** Through the screens: extract on the west end; only insert on the east end. */
    public static void connectEnds(ConduitNetwork network) {
        var extractEnd = openScreen(network.nodes().get(0), Direction.WEST);
        // Index 2 is the extract toggle, turned on for the first node's west side.
        extractEnd.get(2).use(true);
        var insertEnd = openScreen(network.nodes().get(network.nodes().size() - 1), Direction.EAST);
        // Index 0 turns insert on and index 2 turns extract off, so the east end only receives and
        // Source flows west to east.
        insertEnd.get(0).use(true);
        insertEnd.get(2).use(false);
    }

    public static void tick(ServerLevel level, ConduitNetwork network, int ticks) {
        // gameTime restarts at 0 on every call, so even a one-tick call runs time 0, which the
        // tests show is a transfer tick.
        for (long gameTime = 0; gameTime < ticks; gameTime++) {
            SourceConduitRegistration.SOURCE_TYPE.get().ticker().tick(level, network, gameTime);
        }
    }

    public static void main(String[] args) {
        System.out.println("Connection config types: " + EnderIORegistries.CONDUIT_CONNECTION_CONFIG_TYPE.keySet());
        System.out.println("Conduit types: " + EnderIORegistries.CONDUIT_TYPE.keySet());
        TIERS.forEach((name, tier) -> System.out.println(name + ": " + tooltip(tier, false) + "; with Shift: " + tooltip(tier, true)));

        ServerLevel level = new ServerLevel();
        // Jars are built as (stored, capacity): one holds 1000 of 1000, the other 0 of 1000.
        SourceJar full = new SourceJar(1000, 1000), empty = new SourceJar(0, 1000);
        SourceConduit advanced = TIERS.get("advanced_source");
        // The basic tier in the middle caps each transfer at 100 on this path, so the print below
        // shows 500 and 500, as the test expects.
        ConduitNetwork network = layLine(level, full, empty, advanced, TIERS.get("source"), advanced);
        connectEnds(network);
        network.nodes().forEach(node -> System.out.println(node.pos() + ": " + node.connections()));
        tick(level, network, 20);
        System.out.println("After 20 ticks: first jar " + full.source + ", last jar " + empty.source);

        ConduitBundleBlockEntity bundle = new ConduitBundleBlockEntity();
        bundle.addConduit(network.nodes().get(0).conduit());
        // The bundle already holds the advanced tier, so adding the basic tier prints false.
        System.out.println("Source tier replaces advanced tier in a bundle: " + bundle.addConduit(Holder.direct(TIERS.get("source"))));
        System.out.println("Jade on the west end's bundle: " + jadeLines(bundle));
    }
}
