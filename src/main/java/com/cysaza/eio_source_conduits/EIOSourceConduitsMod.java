/*
 * Entry point that Forge mod loading finds through @Mod under the eio_source_conduits id. Its
 * constructor passes the mod event bus to SourceConduitRegistration so the Source connection and
 * conduit types get registered.
 */
package com.cysaza.eio_source_conduits;

import com.mojang.logging.LogUtils;
import com.cysaza.eio_source_conduits.conduit.SourceConduitRegistration;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(EIOSourceConduitsMod.MODID)
public class EIOSourceConduitsMod {
    public static final String MODID = "eio_source_conduits";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EIOSourceConduitsMod(IEventBus modEventBus, ModContainer modContainer) {
        SourceConduitRegistration.register(modEventBus);
    }
}
