package com.mojang.blaze3d.platform;

/** Stand-in for the game's input constants: only the kinds of key a mapping can have. */
public final class InputConstants {
    public enum Type { KEYBOARD, MOUSE }
}
