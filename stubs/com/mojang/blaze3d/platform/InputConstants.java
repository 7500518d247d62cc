package com.mojang.blaze3d.platform;

/** Stand-in for the game's input constants: the kinds of key a mapping can have, and a key code. */
public final class InputConstants {
    public static final int KEY_Y = 89;

    public enum Type { KEYBOARD, MOUSE }
}
