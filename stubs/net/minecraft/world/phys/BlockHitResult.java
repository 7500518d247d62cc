package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for the crosshair resting on a block. */
public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
