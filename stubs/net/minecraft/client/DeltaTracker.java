package net.minecraft.client;

/** Stand-in for the game's frame timing; the mod reads nothing from it. */
public interface DeltaTracker {
}
