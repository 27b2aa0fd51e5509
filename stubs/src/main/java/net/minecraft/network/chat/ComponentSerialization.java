// Stand-in for Minecraft's component codec: {"translate": key}.
package net.minecraft.network.chat;

import com.google.gson.*;
import com.mojang.serialization.*;

public final class ComponentSerialization {
    /**
     * Keeps only the translate key, unlike Minecraft's codec.
     */
    public static final Codec<Component> CODEC = new Codec<>(
        json -> Component.translatable(json.getAsJsonObject().get("translate").getAsString()),
        component -> {
            JsonObject json = new JsonObject();
            json.addProperty("translate", component.key());
            return json;
        });
}
