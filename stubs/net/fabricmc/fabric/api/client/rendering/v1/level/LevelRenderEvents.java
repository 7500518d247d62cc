package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for the loader API library's world render events; the host runs BEFORE_GIZMOS each frame. */
public final class LevelRenderEvents {
    public static final Event<BeforeGizmos> BEFORE_GIZMOS = new Event<>();

    public interface BeforeGizmos {
        void beforeGizmos(LevelRenderContext context);
    }
}
