/*
 * Conduit definition for moving Ars Nouveau Source, held as a record of texture, description and
 * per-operation transferRate and encoded by CODEC. It links to any block exposing the Source
 * capability on the facing side and joins every other Source conduit. A faster conduit may replace
 * a slower one, and new connection configs are built from the generic IO settings. Tooltip figures
 * come from the tick rate its ConduitType reports. type() resolves the SOURCE_TYPE supplier, so it
 * only works once registration has run.
 */
package com.cysaza.eio_source_conduits.conduit;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.ConduitCapabilityAccessor;
import com.enderio.enderio.api.conduits.ConduitType;
import com.enderio.enderio.api.conduits.connection.path.ConnectionPathProperty;
import com.enderio.enderio.api.conduits.connection.path.ConnectionPathPropertyConsumer;
import com.enderio.enderio.api.conduits.network.node.ConduitNode;
import com.enderio.enderio.api.io.RedstoneControl;
import com.hollingsworth.arsnouveau.api.source.ISourceCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public record SourceConduit(ResourceLocation texture, Component description,
                            int transferRate) implements Conduit<SourceConduit, SourceConduitConnectionConfig> {

    /**
     * Map keys texture, description and transfer_rate; all three are required when decoding.
     */
    public static final MapCodec<SourceConduit> CODEC = RecordCodecBuilder.mapCodec(builder -> builder
        .group(
            ResourceLocation.CODEC.fieldOf("texture").forGetter(Conduit::texture),
            ComponentSerialization.CODEC.fieldOf("description").forGetter(Conduit::description),
            Codec.INT.fieldOf("transfer_rate").forGetter(SourceConduit::transferRate)
        ).apply(builder, SourceConduit::new));

    /**
     * Each node puts its own transferRate into this path property (see collectNodePathProperties);
     * it is created with minInt(0).
     */
    public static final ConnectionPathProperty<Integer> PATH_MAX_TRANSFER_RATE = ConnectionPathProperty.minInt(0);


    @Override
    public ConduitType<SourceConduit, SourceConduitConnectionConfig> type() {
        return SourceConduitRegistration.SOURCE_TYPE.get();
    }

    // Menu
    @Override
    public boolean hasMenu() {
        return true;
    }

    // Connection
    @Override
    public boolean canReplaceConduit(SourceConduit otherConduit) {
        // True only when this conduit's transferRate is strictly greater, so an equal or slower
        // conduit never replaces an existing one.
        return compareTo(otherConduit) > 0;
    }

    @Override
    public boolean canConnectToConduit(SourceConduit other) {
        return true;
    }

    @Override
    public void collectNodePathProperties(ConduitNode node, ConnectionPathPropertyConsumer consumer) {
        consumer.accept(PATH_MAX_TRANSFER_RATE, transferRate());
    }

    @Override
    public boolean shouldCheckConnectionsOnNeighborChange() {
        return false;
    }

    @Override
    public SourceConduitConnectionConfig convertConnection(boolean isInsert, boolean isExtract, DyeColor inputChannel, DyeColor outputChannel, RedstoneControl redstoneControl, DyeColor redstoneChannel) {
        // Maps the generic flags onto the record's field order (insert flag and channel, then
        // extract flag and channel) and starts insertPriority at 0.
        return new SourceConduitConnectionConfig(isInsert, inputChannel, isExtract, outputChannel, redstoneControl, redstoneChannel, 0);
    }

    @Override
    public boolean canConnectToBlock(Level level, ConduitCapabilityAccessor capabilityAccessor, BlockPos conduitPos, Direction direction) {
        // A connection is allowed only if the neighbour exposes Ars Nouveau's Source capability on
        // the given side; a null lookup rejects it.
        ISourceCap capability = capabilityAccessor.getSidedCapability(CapabilityRegistry.SOURCE_CAPABILITY, direction);
        return capability != null;
    }

    // Tooltip
    @Override
    public boolean hasAdvancedTooltip() {
        return true;
    }

    @Override
    public boolean showDebugTooltip() {
        return false;
    }

    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
        //noinspection DataFlowIssue
        int realTickRate = this.type().getTickRate(this);
        long singleTransfer = this.transferRate();
        // 20 / realTickRate is integer division, so a rate of 500 at tick rate 4 reads 2,500 per
        // second.
        long secondTransfer = singleTransfer * (20 / realTickRate);

        tooltipAdder.accept(Component.translatable("tooltip.eio_source_conduits.source_single", String.format("%,d", singleTransfer)).withStyle(ChatFormatting.AQUA));
        tooltipAdder.accept(Component.translatable("tooltip.eio_source_conduits.source_second", String.format("%,d", secondTransfer)).withStyle(ChatFormatting.AQUA));
        // The tick rate and the longer description appear only while Shift is held.
        if (tooltipFlag.hasShiftDown()) {
            tooltipAdder.accept(Component.translatable("tooltip.eio_source_conduits.graph_tick_rate", realTickRate).withStyle(ChatFormatting.AQUA));
            tooltipAdder.accept(Component.translatable("item.eio_source_conduits.source_conduit.tooltip").withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public int compareTo(@NotNull SourceConduit o) {
        // Orders conduits by transferRate alone, which canReplaceConduit relies on.
        return Integer.compare(transferRate, o.transferRate());
    }
}
