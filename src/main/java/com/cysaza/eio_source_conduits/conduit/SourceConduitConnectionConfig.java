/*
 * Per-side connection settings for a Source conduit. They record whether the side inserts or
 * extracts, the dye channel for each, the redstone mode and channel that gate extraction, and an
 * insert priority. The record is immutable; each with method copies every field and changes one,
 * and the settings screen edits it that way. CODEC saves it and STREAM_CODEC syncs it, both
 * listing the fields in constructor order. reconnected and disconnected reset only the on/off
 * flags and keep channels, redstone settings and priority.
 */
package com.cysaza.eio_source_conduits.conduit;

import com.enderio.enderio.api.conduits.ConduitRedstoneSignalAware;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfig;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;
import com.enderio.enderio.api.conduits.connection.config.IOConnectionConfig;
import com.enderio.enderio.api.conduits.connection.config.RedstoneSensitiveConnectionConfig;
import com.enderio.enderio.api.io.RedstoneControl;
import com.enderio.enderio.api.network.MassiveStreamCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeColor;

/**
 * insertPriority is read by the PriorityConnectionPathComparator built in
 * SourceConduitRegistration to rank connections.
 */
public record SourceConduitConnectionConfig(boolean isInsert, DyeColor insertChannel,
                                            boolean isExtract, DyeColor extractChannel,
                                            RedstoneControl extractRedstoneControl, DyeColor extractRedstoneChannel,
                                            int insertPriority // used to order insert targets
) implements IOConnectionConfig, RedstoneSensitiveConnectionConfig {

    /**
     * New connections start with extract on and insert off, on green channels, with redstone
     * always active and its channel on red.
     */
    public static final SourceConduitConnectionConfig DEFAULT = new SourceConduitConnectionConfig(false, DyeColor.GREEN, true, DyeColor.GREEN, RedstoneControl.ALWAYS_ACTIVE, DyeColor.RED, 0);
    /**
     * insert_priority is optional and falls back to 0, so saved data without that key still
     * decodes; the other six keys are required.
     */
    public static final MapCodec<SourceConduitConnectionConfig> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Codec.BOOL.fieldOf("is_insert").forGetter(SourceConduitConnectionConfig::isInsert),
        DyeColor.CODEC.fieldOf("insert_channel").forGetter(SourceConduitConnectionConfig::insertChannel),
        Codec.BOOL.fieldOf("is_extract").forGetter(SourceConduitConnectionConfig::isExtract),
        DyeColor.CODEC.fieldOf("extract_channel").forGetter(SourceConduitConnectionConfig::extractChannel),
        RedstoneControl.CODEC.fieldOf("extract_redstone_control").forGetter(SourceConduitConnectionConfig::extractRedstoneControl),
        DyeColor.CODEC.fieldOf("extract_redstone_channel").forGetter(SourceConduitConnectionConfig::extractRedstoneChannel),
        Codec.INT.optionalFieldOf("insert_priority", 0).forGetter(SourceConduitConnectionConfig::insertPriority)
    ).apply(instance, SourceConduitConnectionConfig::new));

    /**
     * The field order here fixes the byte layout sent over the network and must match on both
     * ends; the seven codecs pair with the seven record components in constructor order.
     */
    public static final StreamCodec<ByteBuf, SourceConduitConnectionConfig> STREAM_CODEC = MassiveStreamCodec.composite(
        ByteBufCodecs.BOOL, SourceConduitConnectionConfig::isInsert,
        DyeColor.STREAM_CODEC, SourceConduitConnectionConfig::insertChannel,
        ByteBufCodecs.BOOL, SourceConduitConnectionConfig::isExtract,
        DyeColor.STREAM_CODEC, SourceConduitConnectionConfig::extractChannel,
        RedstoneControl.STREAM_CODEC, SourceConduitConnectionConfig::extractRedstoneControl,
        DyeColor.STREAM_CODEC, SourceConduitConnectionConfig::extractRedstoneChannel,
        ByteBufCodecs.INT, SourceConduitConnectionConfig::insertPriority,
        SourceConduitConnectionConfig::new);

    @Override
    public ConnectionConfig reconnected() {
        // Turns extract back on and insert off, both taken from DEFAULT, while keeping the chosen
        // channels, redstone settings and priority.
        return new SourceConduitConnectionConfig(
            DEFAULT.isInsert, this.insertChannel,
            DEFAULT.isExtract, this.extractChannel,
            this.extractRedstoneControl, this.extractRedstoneChannel,
            this.insertPriority);
    }

    @Override
    public ConnectionConfig disconnected() {
        // Clears both flags but keeps every other setting, so a later reconnected() brings back
        // the same channels and priority.
        return new SourceConduitConnectionConfig(
            false, this.insertChannel,
            false, this.extractChannel,
            this.extractRedstoneControl, this.extractRedstoneChannel,
            this.insertPriority);
    }

    @Override
    public boolean canInsert(ConduitRedstoneSignalAware signalAware) {
        // Insertion ignores redstone; only the isInsert flag matters.
        return isInsert();
    }

    @Override
    public boolean canExtract(ConduitRedstoneSignalAware signalAware) {
        if (!isExtract()) return false;
        // With a redstone-sensitive mode, the signal on extractRedstoneChannel decides through
        // isActive. Otherwise extraction runs only for ALWAYS_ACTIVE, so any other mode that is
        // not redstone-sensitive blocks it.
        return extractRedstoneControl.isRedstoneSensitive()
            ? extractRedstoneControl.isActive(signalAware.hasRedstoneSignal(extractRedstoneChannel))
            : extractRedstoneControl == RedstoneControl.ALWAYS_ACTIVE;
    }

    @Override
    public List<DyeColor> getRedstoneSignalColors() {
        // Lists the one channel to watch only when the mode reacts to redstone; an empty list
        // means no channel needs watching.
        return extractRedstoneControl.isRedstoneSensitive() ? List.of(extractRedstoneChannel) : List.of();
    }

    @Override
    public ConnectionConfigType<SourceConduitConnectionConfig> type() {
        // Links the config back to the connection type registered as source in
        // SourceConduitRegistration.
        return SourceConduitRegistration.CONNECTION_TYPE.get();
    }

    /**
     * Copy-with helpers: each returns a new record that differs in one field, and
     * SourceConduitScreenType uses them to apply widget changes.
     */
    public SourceConduitConnectionConfig withIsInsert(boolean isInsert) {
        return new SourceConduitConnectionConfig(isInsert, this.insertChannel, this.isExtract, this.extractChannel, this.extractRedstoneControl, this.extractRedstoneChannel, this.insertPriority);
    }

    public SourceConduitConnectionConfig withIsExtract(boolean isExtract) {
        return new SourceConduitConnectionConfig(this.isInsert, this.insertChannel, isExtract, this.extractChannel, this.extractRedstoneControl, this.extractRedstoneChannel, this.insertPriority);
    }

    public SourceConduitConnectionConfig withInsertChannel(DyeColor insertChannel) {
        return new SourceConduitConnectionConfig(this.isInsert, insertChannel, this.isExtract, this.extractChannel, this.extractRedstoneControl, this.extractRedstoneChannel, this.insertPriority);
    }

    public SourceConduitConnectionConfig withExtractChannel(DyeColor extractChannel) {
        return new SourceConduitConnectionConfig(this.isInsert, this.insertChannel, this.isExtract, extractChannel, this.extractRedstoneControl, this.extractRedstoneChannel, this.insertPriority);
    }

    public SourceConduitConnectionConfig withExtractRedstoneControl(RedstoneControl extractRedstoneControl) {
        return new SourceConduitConnectionConfig(this.isInsert, this.insertChannel, this.isExtract, this.extractChannel, extractRedstoneControl, this.extractRedstoneChannel, this.insertPriority);
    }

    public SourceConduitConnectionConfig withExtractRedstoneChannel(DyeColor extractRedstoneChannel) {
        return new SourceConduitConnectionConfig(this.isInsert, this.insertChannel, this.isExtract, this.extractChannel, this.extractRedstoneControl, extractRedstoneChannel, this.insertPriority);
    }
}
