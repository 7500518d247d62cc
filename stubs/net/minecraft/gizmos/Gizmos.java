package net.minecraft.gizmos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/** Stand-in for the game's gizmo drawing: nothing is rendered, each gizmo is kept for the host to print. */
public final class Gizmos {
    public static final List<GizmoProperties> DRAWN = new ArrayList<>();

    public static GizmoProperties cuboid(BlockPos pos, GizmoStyle style) {
        return add("cuboid " + pos + " " + style);
    }

    public static GizmoProperties line(Vec3 start, Vec3 end, int color, float width) {
        return add(String.format("line %s %s #%08X %.1f", start, end, color, width));
    }

    private static GizmoProperties add(String description) {
        GizmoProperties gizmo = new GizmoProperties(description);
        DRAWN.add(gizmo);
        return gizmo;
    }
}
