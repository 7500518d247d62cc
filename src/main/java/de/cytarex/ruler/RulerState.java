package de.cytarex.ruler;

import net.minecraft.core.BlockPos;

/**
 * The measurement shared by the toggle, the click handler and both renderers. A point is null until
 * it is picked. Sizes count both end blocks and do not depend on which point is which.
 */
public class RulerState {

    public static boolean active = false;
    public static BlockPos pos1 = null;
    public static BlockPos pos2 = null;

    public static boolean isComplete() {
        return pos1 != null && pos2 != null;
    }

    /** Straight-line distance between the two block positions, e.g. 2, 3, 4 apart gives 5.385. */
    public static double getDistance() {
        double dx = pos2.getX() - pos1.getX();
        double dy = pos2.getY() - pos1.getY();
        double dz = pos2.getZ() - pos1.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Blocks along X. The +1 counts both end blocks: x 3 and 5 give 3. */
    public static int getWidth() {
        return Math.abs(pos2.getX() - pos1.getX()) + 1;
    }

    /** Blocks along Y. */
    public static int getHeight() {
        return Math.abs(pos2.getY() - pos1.getY()) + 1;
    }

    /** Blocks along Z. */
    public static int getLength() {
        return Math.abs(pos2.getZ() - pos1.getZ()) + 1;
    }

    /** The footprint, width x length. */
    public static long getArea() {
        return (long) getWidth() * getLength();
    }

    public static long getVolume() {
        return (long) getWidth() * getHeight() * getLength();
    }
}
