package net.minecraft.gizmos;

/** Stand-in for the game's gizmo style: outline colour and width, fill colour. */
public record GizmoStyle(int stroke, float width, int fill) {
    public static GizmoStyle strokeAndFill(int stroke, float width, int fill) {
        return new GizmoStyle(stroke, width, fill);
    }

    @Override
    public String toString() {
        return String.format("stroke #%08X %.1f fill #%08X", stroke, width, fill);
    }
}
