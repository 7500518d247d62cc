/*
 * Draws world-space gizmos for the ruler selection each frame. With only one position set, it
 * highlights that block. With both set, it draws the bounding box around both blocks as twelve
 * axis-coloured edges, then a faint one-block grid on the box faces, then both endpoint cubes.
 * Every gizmo is set always-on-top so it stays visible through terrain.
 */
package de.cytarex.ruler;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.world.phys.Vec3;

public class RulerWorldRenderer {

    // Axis-aligned edge colours (ARGB)
    private static final int COLOR_X = 0xFFFF4444;
    private static final int COLOR_Y = 0xFF44FF44;
    private static final int COLOR_Z = 0xFF4488FF;

    public static void render(LevelRenderContext context) {
        // Deactivating the ruler clears both positions, so this also skips drawing while the ruler
        // is off.
        if (RulerState.pos1 == null && RulerState.pos2 == null) return;

        if (!RulerState.isComplete()) {
            if (RulerState.pos1 != null) {
                Gizmos.cuboid(RulerState.pos1,
                        GizmoStyle.strokeAndFill(0xFF00FF55, 3.5f, 0x4400CC44)
                ).setAlwaysOnTop();
            }
            if (RulerState.pos2 != null) {
                Gizmos.cuboid(RulerState.pos2,
                        GizmoStyle.strokeAndFill(0xFFFF3311, 3.5f, 0x44CC2200)
                ).setAlwaysOnTop();
            }
            return;
        }

        BlockPos min = new BlockPos(
                Math.min(RulerState.pos1.getX(), RulerState.pos2.getX()),
                Math.min(RulerState.pos1.getY(), RulerState.pos2.getY()),
                Math.min(RulerState.pos1.getZ(), RulerState.pos2.getZ())
        );
        // Adding 1 moves to each block's far corner so the box encloses both blocks, e.g. pos1
        // (2,64,5) and pos2 (4,64,3) give min (2,64,3) and max (5,65,6), a 3x1x3 box.
        BlockPos max = new BlockPos(
                Math.max(RulerState.pos1.getX(), RulerState.pos2.getX()) + 1,
                Math.max(RulerState.pos1.getY(), RulerState.pos2.getY()) + 1,
                Math.max(RulerState.pos1.getZ(), RulerState.pos2.getZ()) + 1
        );

        double x0 = min.getX(), y0 = min.getY(), z0 = min.getZ();
        double x1 = max.getX(), y1 = max.getY(), z1 = max.getZ();

        // The four edges parallel to X, one at each pairing of y0/y1 with z0/z1; the Y and Z
        // groups below follow the same pattern.
        drawStrongLine(x0, y0, z0, x1, y0, z0, COLOR_X);
        drawStrongLine(x0, y1, z0, x1, y1, z0, COLOR_X);
        drawStrongLine(x0, y0, z1, x1, y0, z1, COLOR_X);
        drawStrongLine(x0, y1, z1, x1, y1, z1, COLOR_X);

        drawStrongLine(x0, y0, z0, x0, y1, z0, COLOR_Y);
        drawStrongLine(x1, y0, z0, x1, y1, z0, COLOR_Y);
        drawStrongLine(x0, y0, z1, x0, y1, z1, COLOR_Y);
        drawStrongLine(x1, y0, z1, x1, y1, z1, COLOR_Y);

        drawStrongLine(x0, y0, z0, x0, y0, z1, COLOR_Z);
        drawStrongLine(x1, y0, z0, x1, y0, z1, COLOR_Z);
        drawStrongLine(x0, y1, z0, x0, y1, z1, COLOR_Z);
        drawStrongLine(x1, y1, z0, x1, y1, z1, COLOR_Z);

        // Drawn before the endpoint cubes, which are added last.
        drawSubtleGrid(x0, y0, z0, x1, y1, z1);

        Gizmos.cuboid(RulerState.pos1,
                GizmoStyle.strokeAndFill(0xFF00FF55, 3.5f, 0x4400CC44)
        ).setAlwaysOnTop();
        Gizmos.cuboid(RulerState.pos2,
                GizmoStyle.strokeAndFill(0xFFFF3311, 3.5f, 0x44CC2200)
        ).setAlwaysOnTop();
    }

    /**
     * Box edges use a thicker line than the grid so the outline stands out.
     */
    private static void drawStrongLine(double x1, double y1, double z1,
                                       double x2, double y2, double z2,
                                       int color) {
        Vec3 start = new Vec3(x1, y1, z1);
        Vec3 end   = new Vec3(x2, y2, z2);
        Gizmos.line(start, end, color, 2.6f).setAlwaysOnTop();
    }

    /**
     * Lines sit at each interior whole coordinate along an axis, e.g. x0=2 and x1=5 give x=3 and
     * x=4; a box one block thick on an axis gets no lines for it. Each interior step adds four
     * lines, so the line count grows with the box size.
     */
    private static void drawSubtleGrid(double x0, double y0, double z0,
                                       double x1, double y1, double z1) {
        // Lines at each inner X coordinate
        for (double x = x0 + 1; x < x1; x += 1) {
            drawWeakLine(x, y0, z0, x, y1, z0, COLOR_Y); // XY plane (near)
            drawWeakLine(x, y0, z1, x, y1, z1, COLOR_Y); // XY plane (far)
            drawWeakLine(x, y0, z0, x, y0, z1, COLOR_Z); // XZ plane (floor)
            drawWeakLine(x, y1, z0, x, y1, z1, COLOR_Z); // XZ plane (ceiling)
        }

        for (double y = y0 + 1; y < y1; y += 1) {
            drawWeakLine(x0, y, z0, x1, y, z0, COLOR_X); // XY plane (near)
            drawWeakLine(x0, y, z1, x1, y, z1, COLOR_X); // XY plane (far)
            drawWeakLine(x0, y, z0, x0, y, z1, COLOR_Z); // YZ plane (min X)
            drawWeakLine(x1, y, z0, x1, y, z1, COLOR_Z); // YZ plane (max X)
        }

        for (double z = z0 + 1; z < z1; z += 1) {
            drawWeakLine(x0, y0, z, x1, y0, z, COLOR_X); // XZ plane (min Y)
            drawWeakLine(x0, y1, z, x1, y1, z, COLOR_X); // XZ plane (max Y)
            drawWeakLine(x0, y0, z, x0, y1, z, COLOR_Y); // YZ plane (min X)
            drawWeakLine(x1, y0, z, x1, y1, z, COLOR_Y); // YZ plane (max X)
        }
    }

    private static void drawWeakLine(double x1, double y1, double z1,
                                     double x2, double y2, double z2,
                                     int colorRgb) {
        // Keeps the colour's RGB but replaces its alpha with 0x55, so grid lines look fainter than
        // the opaque box edges.
        int faded = (colorRgb & 0x00FFFFFF) | 0x55000000;
        Vec3 start = new Vec3(x1, y1, z1);
        Vec3 end   = new Vec3(x2, y2, z2);
        Gizmos.line(start, end, faded, 1.2f).setAlwaysOnTop();
    }
}
