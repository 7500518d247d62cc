package net.minecraft.gizmos;

/** Stand-in for a submitted gizmo, printed by the host at the end of the frame. */
public class GizmoProperties {
    private final String description;
    private boolean alwaysOnTop;

    GizmoProperties(String description) {
        this.description = description;
    }

    public GizmoProperties setAlwaysOnTop() {
        alwaysOnTop = true;
        return this;
    }

    @Override
    public String toString() {
        return description + (alwaysOnTop ? " on top" : "");
    }
}
