// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>(encoder, decoder);
    }

    public V decode(B buffer) {
        return decoder.apply(buffer);
    }

    public void encode(B buffer, V value) {
        encoder.accept(buffer, value);
    }

    public <O> StreamCodec<B, O> map(Function<V, O> to, Function<O, V> from) {
        return of((buffer, value) -> encode(buffer, from.apply(value)), buffer -> to.apply(decode(buffer)));
    }

    @SuppressWarnings("unchecked")
    public <S extends B> StreamCodec<S, V> cast() {
        return (StreamCodec<S, V>) (StreamCodec<?, V>) this;
    }
}
