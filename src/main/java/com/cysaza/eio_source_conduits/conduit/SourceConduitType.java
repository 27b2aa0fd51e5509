/*
 * Defines a tiered Ender IO conduit type for Source that keeps no per-conduit data and hands its
 * transfer work to the shared SourceConduitTicker. Its tooltip derives a per-second figure from
 * the tier value and the ticker's tick rate.
 */
package com.cysaza.eio_source_conduits.conduit;

import com.enderio.api.conduit.ConduitData;
import com.enderio.api.conduit.ConduitMenuData;
import com.enderio.api.conduit.TieredConduit;
import com.enderio.api.conduit.ticker.ConduitTicker;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SourceConduitType extends TieredConduit<ConduitData.EmptyConduitData> {
    /**
     * One shared set of menu flags, returned by getMenuData for every instance of this type.
     */
    private static final ConduitMenuData MENU_DATA = new ConduitMenuData.Simple(
            false, false,
            false, true,
            true, true
    );

    public SourceConduitType(ResourceLocation tierName, int transferRate) {
        // Every tier shares the same conduit type id and differs only by tier name and rate.
        super(new ResourceLocation("eio_source_conduits", "source"), tierName, transferRate);
    }

    @Override
    public ConduitTicker<ConduitData.EmptyConduitData> getTicker() {
        return SourceConduitTicker.INSTANCE;
    }

    @Override
    public ConduitMenuData getMenuData() {
        return MENU_DATA;
    }

    @Override
    public ConduitData.EmptyConduitData createConduitData(Level level, BlockPos projectedPos) {
        // The same EMPTY instance serves every position, so nothing is stored per conduit.
        return ConduitData.EmptyConduitData.EMPTY;
    }

    @Override
    public void addToTooltip(@Nullable Level level, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
        int transferRate = this.getTier();
        // With 20 ticks per second, 20 / tickRate is whole-number division: rate 1000 at tick rate
        // 5 gives 1000 * 4 = 4000, while tick rate 3 gives 6 operations, and a tick rate above 20
        // gives 0.
        int transferRateSec = transferRate * (20 / getTicker().getTickRate());
        // "%,d" adds the default locale's grouping separators, for example 4,000.
        tooltipAdder.accept(Component.translatable("tooltip.eio_source_conduits.source_single", String.format("%,d", transferRate)).withStyle(ChatFormatting.AQUA));
        tooltipAdder.accept(Component.translatable("tooltip.eio_source_conduits.source_second", String.format("%,d", transferRateSec)).withStyle(ChatFormatting.AQUA));
        // The tick rate and the extra description appear only while Shift is held.
        if (tooltipFlag.hasShiftDown()) {
            tooltipAdder.accept(Component.translatable("tooltip.eio_source_conduits.graph_tick_rate", getTicker().getTickRate()).withStyle(ChatFormatting.AQUA));
            tooltipAdder.accept(Component.translatable("item.eio_source_conduits.source_conduit.tooltip").withStyle(ChatFormatting.GRAY));
        }
    }

}
