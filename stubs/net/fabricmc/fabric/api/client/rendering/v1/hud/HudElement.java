package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Stand-in for the loader API library's HUD element. */
public interface HudElement {
    void render(GuiGraphicsExtractor context, DeltaTracker tickCounter);
}
