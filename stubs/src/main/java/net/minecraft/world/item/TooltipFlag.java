// Stand-in for Minecraft's tooltip flag: whether Shift is held.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean hasShiftDown();
}
