// Stand-in for Mojang's MapCodec: a value as keys of a JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public record MapCodec<A>(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
    public A decode(JsonObject json) {
        return decoder.apply(json);
    }

    public JsonObject encode(A value, JsonObject json) {
        encoder.accept(value, json);
        return json;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
