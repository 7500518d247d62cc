/*
 * Client entry point that wires the ruler together: it registers the rebindable toggle key, a tick
 * listener that flips RulerState.active, the HUD panel, the world gizmo renderer and the click
 * handler. Turning the ruler off clears both positions, so the next activation starts a new
 * measurement.
 */
package de.cytarex.ruler;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class RulerMod implements ClientModInitializer {

    /**
     * Assigned in onInitializeClient; null until the client initializer has run.
     */
    public static KeyMapping toggleKey;

    public static final KeyMapping.Category RULER_CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(Ruler.MOD_ID, "tools"));

    @Override
    public void onInitializeClient() {
        // The default key is Y; players can rebind it.
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.ruler.toggle",
                InputConstants.Type.KEYBOARD,
                InputConstants.KEY_Y,
                RULER_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, so two presses in one tick
            // toggle twice and leave the state unchanged.
            while (toggleKey.consumeClick()) {
                RulerState.active = !RulerState.active;
                // Clearing here is what makes the world renderer stop drawing, since it only
                // checks whether positions are set.
                if (!RulerState.active) {
                    RulerState.pos1 = null;
                    RulerState.pos2 = null;
                }
            }
        });

        // Added last, so the panel draws after the other HUD elements.
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(Ruler.MOD_ID, "ruler_hud"),
                RulerHudRenderer::render);

        LevelRenderEvents.BEFORE_GIZMOS.register(RulerWorldRenderer::render);

        RulerClickHandler.register();
    }
}
