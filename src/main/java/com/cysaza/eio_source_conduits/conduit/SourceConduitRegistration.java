/*
 * Declares the Source connection-config type and the Source conduit type in Ender IO's registries
 * under the mod id. Both go through DeferredRegister, so their suppliers resolve only after
 * register has attached the registers to the mod event bus. The conduit type's factory calls
 * CONNECTION_TYPE.get(), so it relies on the connection type being available by then.
 */
package com.cysaza.eio_source_conduits.conduit;

import static com.cysaza.eio_source_conduits.EIOSourceConduitsMod.MODID;

import com.enderio.enderio.api.EnderIORegistries;
import com.enderio.enderio.api.conduits.ConduitType;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;
import com.enderio.enderio.api.conduits.connection.path.PriorityConnectionPathComparator;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SourceConduitRegistration {
    // SourceConduitConnectionConfig
    public static final DeferredRegister<ConnectionConfigType<?>> CONNECTION_TYPES = DeferredRegister.create(EnderIORegistries.CONDUIT_CONNECTION_CONFIG_TYPE, MODID);
    /**
     * Binds the config's CODEC, its stream codec cast to the registry's buffer type, and DEFAULT
     * as the starting config.
     */
    public static final Supplier<ConnectionConfigType<SourceConduitConnectionConfig>> CONNECTION_TYPE = CONNECTION_TYPES.register("source", () -> new ConnectionConfigType<>(SourceConduitConnectionConfig.CODEC, SourceConduitConnectionConfig.STREAM_CODEC.cast(), () -> SourceConduitConnectionConfig.DEFAULT));

    // SourceConduit
    public static final DeferredRegister<ConduitType<?, ?>> CONDUIT_TYPES = DeferredRegister.create(EnderIORegistries.CONDUIT_TYPE, MODID);
    public static final Supplier<ConduitType<SourceConduit, SourceConduitConnectionConfig>> SOURCE_TYPE = CONDUIT_TYPES.register("source", () -> ConduitType.builder(SourceConduit.CODEC, CONNECTION_TYPE.get())
        .doesRequireNetworkCaches()
        .ticker(SourceConduitTicker.INSTANCE, 4)
        .exposeCapability(CapabilityRegistry.SOURCE_CAPABILITY)
        .connectionComparerFromReference(new PriorityConnectionPathComparator(conn -> conn.node().getConnectionConfig(conn.connectionSide(), CONNECTION_TYPE.get()).insertPriority()))
        .build());

    public static void register(IEventBus modEventBus) {
        CONNECTION_TYPES.register(modEventBus);
        CONDUIT_TYPES.register(modEventBus);
    }
}
