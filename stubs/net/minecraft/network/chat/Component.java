package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's text: a translation key, looked up in the loaded language or shown as is. */
public record Component(String key) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
