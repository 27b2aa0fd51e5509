// Stand-in for Minecraft's font renderer: it draws nothing here.
package net.minecraft.client.gui;

public class Font {
}
