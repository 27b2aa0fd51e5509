// Stand-in for Ender IO's conduit screen texts.
package com.enderio.enderio.content.conduits;

import net.minecraft.network.chat.*;

public final class ConduitLang {
    public static final Component CHANNEL = Component.translatable("gui.enderio.conduit.channel");
    public static final Component REDSTONE_CHANNEL = Component.translatable("gui.enderio.conduit.redstone_channel");
}
