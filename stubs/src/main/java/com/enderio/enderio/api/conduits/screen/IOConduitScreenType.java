// Stand-in for Ender IO's insert/extract connection screen: a toggle per column, and their labels.
package com.enderio.enderio.api.conduits.screen;

import com.enderio.enderio.api.conduits.connection.config.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class IOConduitScreenType<U extends IOConnectionConfig> {
    private static final Component INSERT = Component.translatable("gui.enderio.conduit.insert");
    private static final Component EXTRACT = Component.translatable("gui.enderio.conduit.extract");

    protected abstract U setLeftEnabled(U config, boolean value);

    protected abstract U setRightEnabled(U config, boolean value);

    public void createLeftWidgets(ConduitScreenHelper screen, int startX, int startY, ConduitMenuDataAccess<U> dataAccess) {
        screen.addToggle(startX, startY, INSERT, () -> dataAccess.getConnectionConfig().isInsert(),
            value -> dataAccess.updateConnectionConfig(config -> setLeftEnabled(config, value)));
    }

    public void createRightWidgets(ConduitScreenHelper screen, int startX, int startY, ConduitMenuDataAccess<U> dataAccess) {
        screen.addToggle(startX, startY, EXTRACT, () -> dataAccess.getConnectionConfig().isExtract(),
            value -> dataAccess.updateConnectionConfig(config -> setRightEnabled(config, value)));
    }

    public void renderLabels(ConduitMenuDataAccess<U> dataAccess, GuiGraphics guiGraphics, int startX, int startY, Font font, int mouseX, int mouseY) {
        guiGraphics.drawString(font, INSERT, startX, startY, 0x404040, false);
        guiGraphics.drawString(font, EXTRACT, startX + 100, startY, 0x404040, false);
    }
}
