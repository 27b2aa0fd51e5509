/*
 * Adds Source conduit transfer figures to Jade tooltips for conduit bundles. appendTooltip finds
 * the bundle's Source conduit, then works out per-operation and per-second amounts the same way
 * SourceConduit.addToTooltip does. Unlike the item tooltip, it always shows the tick rate line
 * without needing Shift.
 */
package com.cysaza.eio_source_conduits.compat.jade;

import static com.cysaza.eio_source_conduits.EIOSourceConduitsMod.MODID;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.content.conduits.bundle.ConduitBundleBlockEntity;
import com.cysaza.eio_source_conduits.conduit.SourceConduit;
import com.cysaza.eio_source_conduits.conduit.SourceConduitRegistration;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

class SourceConduitProvider implements IBlockComponentProvider {
    /**
     * Shared single instance, registered by SourceConduitJadePlugin.
     */
    public static final SourceConduitProvider INSTANCE = new SourceConduitProvider();

    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(MODID, "source_conduit_info");

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        if (!(accessor.getBlockEntity() instanceof ConduitBundleBlockEntity bundle)) return;

        Holder<Conduit<?, ?>> holder = bundle.getConduitByType(SourceConduitRegistration.SOURCE_TYPE.get());
        // getConduitByType may return null when the bundle holds no Source conduit; a null or a
        // value of another class ends the method with nothing added.
        if (holder == null || !(holder.value() instanceof SourceConduit sourceConduit)) return;

        int tickRate = sourceConduit.type().getTickRate(sourceConduit);
        long singleTransfer = sourceConduit.transferRate();
        // Integer division: a tick rate of 4 gives 20 / 4 = 5 runs per second, so a rate of 1000
        // shows 5,000 per second; a tick rate of 3 gives 6, not 6.67.
        long secondTransfer = singleTransfer * (20 / tickRate);

        tooltip.add(Component.translatable("tooltip.eio_source_conduits.source_single", String.format("%,d", singleTransfer)).withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("tooltip.eio_source_conduits.source_second", String.format("%,d", secondTransfer)).withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("tooltip.eio_source_conduits.graph_tick_rate", tickRate).withStyle(ChatFormatting.AQUA));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
