package net.minecraft.world.phys;

/** Stand-in for what the crosshair is on; a miss where it rests on nothing within reach. */
public abstract class HitResult {
    public enum Type { MISS, BLOCK }

    public abstract Type getType();
}
