// Stand-in for Ender IO's seven-field stream codec.
package com.enderio.enderio.api.network;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.codec.*;

public final class MassiveStreamCodec {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <B, C, T1, T2, T3, T4, T5, T6, T7> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
            StreamCodec<? super B, T5> codec5, Function<C, T5> getter5, StreamCodec<? super B, T6> codec6, Function<C, T6> getter6,
            StreamCodec<? super B, T7> codec7, Function<C, T7> getter7, Function7<T1, T2, T3, T4, T5, T6, T7, C> factory) {
        List<StreamCodec> codecs = List.of(codec1, codec2, codec3, codec4, codec5, codec6, codec7);
        List<Function> getters = List.of(getter1, getter2, getter3, getter4, getter5, getter6, getter7);
        return StreamCodec.of((buffer, value) -> {
            for (int i = 0; i < 7; i++) codecs.get(i).encode(buffer, getters.get(i).apply(value));
        }, buffer -> factory.apply(codec1.decode(buffer), codec2.decode(buffer), codec3.decode(buffer), codec4.decode(buffer),
            codec5.decode(buffer), codec6.decode(buffer), codec7.decode(buffer)));
    }
}
