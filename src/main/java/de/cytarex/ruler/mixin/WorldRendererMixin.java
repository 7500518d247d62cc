/*
 * Draws a block-range ruler at the end of method_22710 of class_761, driven by the two positions
 * in RulerState. Until RulerState.isComplete() reports true, each position that is set is outlined
 * as a single block through the writer from method_75414. Once complete, the inclusive box
 * spanning both blocks is drawn relative to its minimum corner. Its twelve edges are colored by
 * axis through drawStrongLine. Faint block-boundary lines come from drawSubtleGrid through
 * drawWeakLine, and both endpoint blocks are outlined last.
 */
package de.cytarex.ruler.mixin;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import de.cytarex.ruler.RulerState;

import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_259;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9922;
import net.minecraft.class_9974;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {

    /**
     * Colors of lines running along X, Y and Z. Edges use them as given, and drawWeakLine reuses
     * their RGB with a fainter alpha for grid lines.
     */
    private static final int COLOR_X = 0xFFFF4444;
    private static final int COLOR_Y = 0xFF44FF44;
    private static final int COLOR_Z = 0xFF4488FF;

    /**
     * Injected at TAIL, so it runs after the rest of method_22710 has finished. The parameters
     * mirror the target's signature, and of them only camera is read.
     */
    @Inject(
            method = "method_22710",
            at = @At("TAIL")
    )
    private void renderRulerSelection(
            class_9922 alloc,
            class_9779 tickCounter,
            boolean blockOutline,
            class_4184 camera,
            Matrix4f basicProjection,
            Matrix4f basicFog,
            Matrix4f projection,
            GpuBufferSlice fogBuffer,
            Vector4f color,
            boolean renderSky,
            CallbackInfo ci
    ) {
        // With neither position set there is nothing to show, so it returns before a writer is
        // opened.
        if (RulerState.pos1 == null && RulerState.pos2 == null) {
            return;
        }

        // The cast through Object lets this mixin class reach the target instance it is applied
        // to, since it does not extend class_761 itself.
        class_761 self = (class_761) (Object) this;
        class_310 client = class_310.method_1551();

        if (!RulerState.isComplete()) {
            // try-with-resources closes the writer after both optional boxes have been submitted.
            try (class_12180.class_12181 writer = self.method_75414()) {
                if (RulerState.pos1 != null) {
                    int x = RulerState.pos1.method_10263();
                    int y = RulerState.pos1.method_10264();
                    int z = RulerState.pos1.method_10260();

                    // The box runs from the block's integer corner to that corner plus one, so it
                    // covers the whole block.
                    class_238 box = new class_238(
                            x, y, z,
                            x + 1, y + 1, z + 1
                    );

                    class_12180.method_75541(
                            box,
                            class_12179.method_75537(0xFF00FF55, 3.5F, 0x4400CC44)
                    ).method_75533();
                }

                if (RulerState.pos2 != null) {
                    int x = RulerState.pos2.method_10263();
                    int y = RulerState.pos2.method_10264();
                    int z = RulerState.pos2.method_10260();

                    class_238 box = new class_238(
                            x, y, z,
                            x + 1, y + 1, z + 1
                    );

                    class_12180.method_75541(
                            box,
                            class_12179.method_75537(0xFFFF3311, 3.5F, 0x44CC2200)
                    ).method_75533();
                }
            }

            // Returning here keeps the incomplete state out of the span code below, which reads
            // both positions without null checks.
            return;
        }

        // The minimum corner is taken per axis, so the result does not depend on which position
        // was picked first.
        class_2338 min = new class_2338(
                Math.min(RulerState.pos1.method_10263(), RulerState.pos2.method_10263()),
                Math.min(RulerState.pos1.method_10264(), RulerState.pos2.method_10264()),
                Math.min(RulerState.pos1.method_10260(), RulerState.pos2.method_10260())
        );

        // The +1 makes the far corner exclusive. Example: pos1 (5,64,-3) and pos2 (2,70,1) give
        // min (2,64,-3) and maxExclusive (6,71,2), so the sizes are 4, 7 and 5 blocks, counting
        // both end blocks.
        class_2338 maxExclusive = new class_2338(
                Math.max(RulerState.pos1.method_10263(), RulerState.pos2.method_10263()) + 1,
                Math.max(RulerState.pos1.method_10264(), RulerState.pos2.method_10264()) + 1,
                Math.max(RulerState.pos1.method_10260(), RulerState.pos2.method_10260()) + 1
        );

        double sizeX = maxExclusive.method_10263() - min.method_10263();
        double sizeY = maxExclusive.method_10264() - min.method_10264();
        double sizeZ = maxExclusive.method_10260() - min.method_10260();

        // Offsets of min from the vector returned by camera.method_71156(). After the translation
        // below, every line coordinate is measured in blocks from min.
        double offsetX = min.method_10263() - camera.method_71156().field_1352;
        double offsetY = min.method_10264() - camera.method_71156().field_1351;
        double offsetZ = min.method_10260() - camera.method_71156().field_1350;

        // A fresh class_4587 is pushed and translated once, and is popped at the end, after the
        // grid is drawn.
        class_4587 matrices = new class_4587();
        matrices.method_22903();
        matrices.method_22904(offsetX, offsetY, offsetZ);

        class_4588 consumer =
                client.method_22940()
                        .method_23001()
                        .method_73477(class_12249.method_76015());

        // The four edges parallel to X, at each combination of y in {0, sizeY} and z in {0,
        // sizeZ}.
        drawStrongLine(matrices, consumer, 0, 0, 0, sizeX, 0, 0, COLOR_X);
        drawStrongLine(matrices, consumer, 0, sizeY, 0, sizeX, sizeY, 0, COLOR_X);
        drawStrongLine(matrices, consumer, 0, 0, sizeZ, sizeX, 0, sizeZ, COLOR_X);
        drawStrongLine(matrices, consumer, 0, sizeY, sizeZ, sizeX, sizeY, sizeZ, COLOR_X);

        // The four edges parallel to Y, at each corner of the X-Z footprint.
        drawStrongLine(matrices, consumer, 0, 0, 0, 0, sizeY, 0, COLOR_Y);
        drawStrongLine(matrices, consumer, sizeX, 0, 0, sizeX, sizeY, 0, COLOR_Y);
        drawStrongLine(matrices, consumer, 0, 0, sizeZ, 0, sizeY, sizeZ, COLOR_Y);
        drawStrongLine(matrices, consumer, sizeX, 0, sizeZ, sizeX, sizeY, sizeZ, COLOR_Y);

        // The four edges parallel to Z, at each combination of x and y extremes.
        drawStrongLine(matrices, consumer, 0, 0, 0, 0, 0, sizeZ, COLOR_Z);
        drawStrongLine(matrices, consumer, sizeX, 0, 0, sizeX, 0, sizeZ, COLOR_Z);
        drawStrongLine(matrices, consumer, 0, sizeY, 0, 0, sizeY, sizeZ, COLOR_Z);
        drawStrongLine(matrices, consumer, sizeX, sizeY, 0, sizeX, sizeY, sizeZ, COLOR_Z);

        drawSubtleGrid(matrices, consumer, sizeX, sizeY, sizeZ);

        matrices.method_22909();

        // The endpoints are read again because the box corners above are no longer tied to pos1 or
        // pos2.
        int pos1x = RulerState.pos1.method_10263();
        int pos1y = RulerState.pos1.method_10264();
        int pos1z = RulerState.pos1.method_10260();

        int pos2x = RulerState.pos2.method_10263();
        int pos2y = RulerState.pos2.method_10264();
        int pos2z = RulerState.pos2.method_10260();

        // Both endpoints are outlined in the same styles as the incomplete branch, after the span
        // lines have been drawn.
        try (class_12180.class_12181 writer = self.method_75414()) {
            class_12180.method_75541(
                    new class_238(
                            pos1x, pos1y, pos1z,
                            pos1x + 1, pos1y + 1, pos1z + 1
                    ),
                    class_12179.method_75537(0xFF00FF55, 3.5F, 0x4400CC44)
            ).method_75533();

            class_12180.method_75541(
                    new class_238(
                            pos2x, pos2y, pos2z,
                            pos2x + 1, pos2y + 1, pos2z + 1
                    ),
                    class_12179.method_75537(0xFFFF3311, 3.5F, 0x44CC2200)
            ).method_75533();
        }
    }

    /**
     * Turns an axis-aligned segment into a thin box padded by thickness on every side and passes
     * it to class_9974.method_62296 with zero offsets and width 2.6F. Min and max make the
     * endpoint order irrelevant.
     */
    private static void drawStrongLine(
            class_4587 matrices,
            class_4588 consumer,
            double x1,
            double y1,
            double z1,
            double x2,
            double y2,
            double z2,
            int color
    ) {
        // Measured in blocks, because the matrix is translated but not scaled.
        double thickness = 0.003;

        class_9974.method_62296(
                matrices,
                consumer,
                class_259.method_1081(
                        Math.min(x1, x2) - thickness,
                        Math.min(y1, y2) - thickness,
                        Math.min(z1, z2) - thickness,
                        Math.max(x1, x2) + thickness,
                        Math.max(y1, y2) + thickness,
                        Math.max(z1, z2) + thickness
                ),
                0,
                0,
                0,
                color,
                2.6F
        );
    }

    /**
     * For each interior block boundary on one axis, draws four lines around the box's faces, each
     * colored by its own direction. Example: sizeX 4 gives boundaries at x = 1, 2 and 3, which is
     * twelve lines. A size of 1 skips that loop. The total is 4 × ((sizeX-1)+(sizeY-1)+(sizeZ-1))
     * lines per frame, so the count grows with the span.
     */
    private static void drawSubtleGrid(
            class_4587 matrices,
            class_4588 consumer,
            double sizeX,
            double sizeY,
            double sizeZ
    ) {
        // At boundary x, these are the Y-direction lines on the z=0 and z=sizeZ faces and the
        // Z-direction lines on the y=0 and y=sizeY faces.
        for (int x = 1; x < sizeX; x++) {
            drawWeakLine(matrices, consumer, x, 0, 0, x, sizeY, 0, COLOR_Y);
            drawWeakLine(matrices, consumer, x, 0, sizeZ, x, sizeY, sizeZ, COLOR_Y);

            drawWeakLine(matrices, consumer, x, 0, 0, x, 0, sizeZ, COLOR_Z);
            drawWeakLine(matrices, consumer, x, sizeY, 0, x, sizeY, sizeZ, COLOR_Z);
        }

        // Same pattern at each interior y, with X-direction and Z-direction lines.
        for (int y = 1; y < sizeY; y++) {
            drawWeakLine(matrices, consumer, 0, y, 0, sizeX, y, 0, COLOR_X);
            drawWeakLine(matrices, consumer, 0, y, sizeZ, sizeX, y, sizeZ, COLOR_X);

            drawWeakLine(matrices, consumer, 0, y, 0, 0, y, sizeZ, COLOR_Z);
            drawWeakLine(matrices, consumer, sizeX, y, 0, sizeX, y, sizeZ, COLOR_Z);
        }

        // Same pattern at each interior z, with X-direction and Y-direction lines.
        for (int z = 1; z < sizeZ; z++) {
            drawWeakLine(matrices, consumer, 0, 0, z, sizeX, 0, z, COLOR_X);
            drawWeakLine(matrices, consumer, 0, sizeY, z, sizeX, sizeY, z, COLOR_X);

            drawWeakLine(matrices, consumer, 0, 0, z, 0, sizeY, z, COLOR_Y);
            drawWeakLine(matrices, consumer, sizeX, 0, z, sizeX, sizeY, z, COLOR_Y);
        }
    }

    /**
     * A thinner variant of drawStrongLine, with 0.0008 padding and width 1.2F. Since & binds
     * tighter than |, the color is (base & 0xFFFFFF) | 0x55000000. For example, COLOR_Y 0xFF44FF44
     * becomes 0x5544FF44.
     */
    private static void drawWeakLine(
            class_4587 matrices,
            class_4588 consumer,
            double x1,
            double y1,
            double z1,
            double x2,
            double y2,
            double z2,
            int baseColorRgb
    ) {
        double thickness = 0.0008;

        // keep the RGB part, replace alpha with a faint one
        int color = baseColorRgb & 0xFFFFFF | 0x55000000;

        class_9974.method_62296(
                matrices,
                consumer,
                class_259.method_1081(
                        Math.min(x1, x2) - thickness,
                        Math.min(y1, y2) - thickness,
                        Math.min(z1, z2) - thickness,
                        Math.max(x1, x2) + thickness,
                        Math.max(y1, y2) + thickness,
                        Math.max(z1, z2) + thickness
                ),
                0,
                0,
                0,
                color,
                1.2F
        );
    }
}
