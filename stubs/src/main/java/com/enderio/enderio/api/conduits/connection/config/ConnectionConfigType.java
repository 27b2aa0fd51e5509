// Stand-in for Ender IO's ConnectionConfigType.
package com.enderio.enderio.api.conduits.connection.config;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.util.function.*;
import net.minecraft.network.codec.*;

public record ConnectionConfigType<T extends ConnectionConfig>(MapCodec<T> codec, StreamCodec<ByteBuf, T> streamCodec, Supplier<T> defaultSupplier) {
}
