/** Stand-in for the game's chat text; LANGUAGE is the text table. */
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String getString) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(LANGUAGE.getOrDefault(key, key));
    }
}
