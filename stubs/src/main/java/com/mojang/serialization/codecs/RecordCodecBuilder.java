// Stand-in for Mojang's RecordCodecBuilder: a record's fields as one MapCodec.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(O value, JsonObject json) {
        codec.encode(getter.apply(value), json);
    }

    /** Decodes the fields in order for the constructor; encodes each through its getter. */
    private static <O> MapCodec<O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new MapCodec<>(json -> constructor.apply(fields.stream().map(field -> field.codec.decode(json)).toArray()),
            (value, json) -> fields.forEach(field -> field.write(value, json)));
    }

    public static final class Instance<O> {
        /**
         * Only three- and seven-field groups exist here; DataFixerUpper offers one to sixteen.
         */
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(List.of(a, b, c));
        }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e,
                RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
            return new P7<>(List.of(a, b, c, d, e, f, g));
        }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, A, B, C>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance is ignored here; DataFixerUpper builds the codec through it.
         */
        public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return record(fields, v -> constructor.apply((A) v[0], (B) v[1], (C) v[2]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P7<O, A, B, C, D, E, F, G>(List<RecordCodecBuilder<O, ?>> fields) {
        public MapCodec<O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> constructor) {
            return record(fields, v -> constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6]));
        }
    }
}
