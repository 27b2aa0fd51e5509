// Stand-in for Mojang's Codec: reads and writes one JSON value through Gson.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
    public static final Codec<String> STRING = new Codec<>(JsonElement::getAsString, JsonPrimitive::new);
    public static final Codec<Integer> INT = new Codec<>(JsonElement::getAsInt, JsonPrimitive::new);
    public static final Codec<Boolean> BOOL = new Codec<>(JsonElement::getAsBoolean, JsonPrimitive::new);

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(decoder.andThen(to), from.andThen(encoder));
    }

    /** A required key: data without it is refused with an error that names the key. */
    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(json -> {
            if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
            return decoder.apply(json.get(name));
        }, (value, json) -> json.add(name, encoder.apply(value)));
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(json -> json.has(name) ? decoder.apply(json.get(name)) : defaultValue,
            (value, json) -> json.add(name, encoder.apply(value)));
    }
}
