package net.minecraft.world.phys;

/** Stand-in for the game's point in the world. */
public record Vec3(double x, double y, double z) {
    @Override
    public String toString() {
        return "(" + x + " " + y + " " + z + ")";
    }
}
