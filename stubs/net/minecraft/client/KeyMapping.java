package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's key mapping. A key going down counts one click for consumeClick; isDown
 * holds while the key is held. The host presses keys by name through ALL.
 */
public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();

    public final String name;
    public final int defaultCode;
    public final Category category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int defaultCode, Category category) {
        this.name = name;
        this.defaultCode = defaultCode;
        this.category = category;
        ALL.put(name, this);
    }

    public void setDown(boolean down) {
        if (down && !this.down) clickCount++;
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** A group in the controls screen, named by the translation key "key.category.NAMESPACE.PATH". */
    public record Category(Identifier id) {
        public static final Category GAMEPLAY = register(Identifier.fromNamespaceAndPath("minecraft", "gameplay"));

        public static Category register(Identifier id) {
            return new Category(id);
        }

        public Component label() {
            return Component.translatable("key.category." + id.namespace() + "." + id.path());
        }
    }
}
