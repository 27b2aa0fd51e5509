// Stand-in for Minecraft's GuiGraphics: no screen here, so it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
    }
}
