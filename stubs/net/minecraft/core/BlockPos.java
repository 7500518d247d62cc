/*
 * Its toString gives "[1 2 3]", unlike the game's BlockPos{x=1, y=2, z=3}.
 */
package net.minecraft.core;

/** Stand-in for the game's block position. */
public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public String toString() {
        return "[" + x + " " + y + " " + z + "]";
    }
}
