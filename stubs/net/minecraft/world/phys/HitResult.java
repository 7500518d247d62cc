package net.minecraft.world.phys;

/** Stand-in for what the crosshair is on. */
public abstract class HitResult {
}
