// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public record Component(String key, Object[] args, ChatFormatting style) {
    /** The loaded language: translation key to format. The host fills it from a lang file. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, null);
    }

    public Component withStyle(ChatFormatting style) {
        return new Component(key, args, style);
    }

    public String getString() {
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
