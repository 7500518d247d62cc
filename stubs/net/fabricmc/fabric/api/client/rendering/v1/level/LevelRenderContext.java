package net.fabricmc.fabric.api.client.rendering.v1.level;

/** Stand-in for the loader API library's world render context; the mod reads nothing from it. */
public interface LevelRenderContext {
}
