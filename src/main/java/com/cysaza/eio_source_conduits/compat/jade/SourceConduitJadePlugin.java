/*
 * Jade plugin that hooks SourceConduitProvider into block tooltips on the client.
 */
package com.cysaza.eio_source_conduits.compat.jade;

import net.minecraft.world.level.block.Block;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class SourceConduitJadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Registered against Block.class, so it runs for every block; the provider itself skips
        // anything that is not a conduit bundle.
        registration.registerBlockComponent(SourceConduitProvider.INSTANCE, Block.class);
    }
}
