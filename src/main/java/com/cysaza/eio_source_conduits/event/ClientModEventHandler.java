/*
 * Registers the source conduit's screen type with Ender IO, on the client side only, when the
 * conduit screen-type registration event fires.
 */
package com.cysaza.eio_source_conduits.event;

import com.enderio.enderio.api.conduits.screen.RegisterConduitScreenTypesEvent;
import com.cysaza.eio_source_conduits.conduit.SourceConduitRegistration;
import com.cysaza.eio_source_conduits.conduit.SourceConduitScreenType;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "eio_source_conduits", value = Dist.CLIENT)
public class ClientModEventHandler {

    @SubscribeEvent
    public static void onRegisterConduitScreens(RegisterConduitScreenTypesEvent event) {
        // Pairs the registered source conduit type with its shared screen type instance.
        event.register(SourceConduitRegistration.SOURCE_TYPE.get(), SourceConduitScreenType.INSTANCE);
    }
}
