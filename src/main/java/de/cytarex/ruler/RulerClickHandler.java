package de.cytarex.ruler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class RulerClickHandler {

    /**
     * Key states from the previous tick. A held key then sets its point once, on the tick it goes
     * down, not on every tick.
     */
    private static boolean leftWasPressed  = false;
    private static boolean rightWasPressed = false;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;
            // Clear the states while inactive. After activation, a key already held counts as a
            // new press on the first tick.
            if (!RulerState.active) {
                leftWasPressed  = false;
                rightWasPressed = false;
                return;
            }

            HitResult hit = client.hitResult;
            // Returning here keeps the stored states. A key pressed while aiming at no block (a
            // miss at the ray's end) still counts once a block is targeted, as long as it is held.
            if (!(hit instanceof BlockHitResult bhr) || bhr.getType() == HitResult.Type.MISS) return;
            BlockPos pos = bhr.getBlockPos();

            boolean left = client.options.keyAttack.isDown();
            if (left && !leftWasPressed) {
                RulerState.pos1 = pos;
            }
            leftWasPressed = left;

            boolean right = client.options.keyUse.isDown();
            if (right && !rightWasPressed) {
                RulerState.pos2 = pos;
            }
            rightWasPressed = right;
        });
    }
}
