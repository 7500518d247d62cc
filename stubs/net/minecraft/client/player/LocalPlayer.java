package net.minecraft.client.player;

/** Stand-in for the game's local player; the mod only checks that there is one. */
public class LocalPlayer {
}
