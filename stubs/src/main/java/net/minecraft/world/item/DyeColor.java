// Stand-in for Minecraft's dye colours.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.codec.*;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static final Codec<DyeColor> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), color -> color.name().toLowerCase(Locale.ROOT));
    /**
     * Writes a four-byte int; Minecraft's stream codec writes a VarInt id.
     */
    public static final StreamCodec<ByteBuf, DyeColor> STREAM_CODEC = ByteBufCodecs.INT.map(id -> values()[id], Enum::ordinal);
}
