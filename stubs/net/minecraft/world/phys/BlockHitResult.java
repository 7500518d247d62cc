package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Stand-in for the crosshair resting on a block. With nothing in reach the game still gives one,
 * of type MISS, at the air block where the ray ends.
 */
public class BlockHitResult extends HitResult {
    private final Type type;
    private final BlockPos pos;

    public BlockHitResult(Type type, BlockPos pos) {
        this.type = type;
        this.pos = pos;
    }

    @Override
    public Type getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
