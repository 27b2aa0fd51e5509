// Stand-in for Ender IO's redstone modes.
package com.enderio.enderio.api.io;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.codec.*;

public enum RedstoneControl {
    ALWAYS_ACTIVE, ACTIVE_WITH_SIGNAL, ACTIVE_WITHOUT_SIGNAL, NEVER_ACTIVE;

    public static final Codec<RedstoneControl> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), mode -> mode.name().toLowerCase(Locale.ROOT));
    public static final StreamCodec<ByteBuf, RedstoneControl> STREAM_CODEC = ByteBufCodecs.INT.map(id -> values()[id], Enum::ordinal);

    public boolean isRedstoneSensitive() {
        return this == ACTIVE_WITH_SIGNAL || this == ACTIVE_WITHOUT_SIGNAL;
    }

    public boolean isActive(boolean hasSignal) {
        return switch (this) {
            case ALWAYS_ACTIVE -> true;
            case ACTIVE_WITH_SIGNAL -> hasSignal;
            case ACTIVE_WITHOUT_SIGNAL -> !hasSignal;
            case NEVER_ACTIVE -> false;
        };
    }
}
