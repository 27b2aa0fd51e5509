/*
 * Builds the client settings screen for a Source conduit connection on top of IOConduitScreenType.
 * The left column toggles insertion and picks its colour channel. The right column toggles
 * extraction and adds pickers for the extract channel, redstone mode and redstone channel. Every
 * widget reads the current config through dataAccess and writes back a copy made by a with method,
 * so no config is changed in place.
 */
package com.cysaza.eio_source_conduits.conduit;

import com.enderio.enderio.api.conduits.screen.ConduitMenuDataAccess;
import com.enderio.enderio.api.conduits.screen.ConduitScreenHelper;
import com.enderio.enderio.api.conduits.screen.IOConduitScreenType;
import com.enderio.enderio.content.conduits.ConduitLang;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class SourceConduitScreenType extends IOConduitScreenType<SourceConduitConnectionConfig> {

    /**
     * Single shared instance; the class keeps no fields of its own.
     */
    public static final SourceConduitScreenType INSTANCE = new SourceConduitScreenType();

    @Override
    protected SourceConduitConnectionConfig setLeftEnabled(SourceConduitConnectionConfig config, boolean value) {
        // The left toggle maps to insert and the right toggle maps to extract.
        return config.withIsInsert(value);
    }

    @Override
    protected SourceConduitConnectionConfig setRightEnabled(SourceConduitConnectionConfig config, boolean value) {
        return config.withIsExtract(value);
    }

    @Override
    public void createLeftWidgets(ConduitScreenHelper screen, int startX, int startY, ConduitMenuDataAccess<SourceConduitConnectionConfig> dataAccess) {
        super.createLeftWidgets(screen, startX, startY, dataAccess);

        // Placed 20 units below startY, after the base widgets that super adds.
        screen.addColorPicker(startX, startY + 20, ConduitLang.CHANNEL,
            () -> dataAccess.getConnectionConfig().insertChannel(),
            color -> dataAccess.updateConnectionConfig(config -> config.withInsertChannel(color)));
    }

    @Override
    public void createRightWidgets(ConduitScreenHelper screen, int startX, int startY, ConduitMenuDataAccess<SourceConduitConnectionConfig> dataAccess) {
        super.createRightWidgets(screen, startX, startY, dataAccess);

        // Extract Channel
        screen.addColorPicker(startX, startY + 20, ConduitLang.CHANNEL,
            () -> dataAccess.getConnectionConfig().extractChannel(),
            color -> dataAccess.updateConnectionConfig(config -> config.withExtractChannel(color)));

        // Redstone Control
        screen.addRedstoneControlPicker(startX + 20, startY + 20,
            Component.translatable("gui.eio_source_conduits.redstone_control"),
            () -> dataAccess.getConnectionConfig().extractRedstoneControl(),
            mode -> dataAccess.updateConnectionConfig(config -> config.withExtractRedstoneControl(mode)));

        // Redstone Input Channel
        screen.addColorPicker(startX + 40, startY + 20, ConduitLang.REDSTONE_CHANNEL,
            () -> dataAccess.getConnectionConfig().extractRedstoneChannel(),
            color -> dataAccess.updateConnectionConfig(config -> config.withExtractRedstoneChannel(color)));
    }

    @Override
    public void renderLabels(ConduitMenuDataAccess<SourceConduitConnectionConfig> dataAccess, GuiGraphics guiGraphics, int startX, int startY, Font font, int mouseX, int mouseY) {
        // Adds no labels of its own; only the base labels are drawn.
        super.renderLabels(dataAccess, guiGraphics, startX, startY, font, mouseX, mouseY);
    }
}
