package net.minecraft.client.gui;

/** Stand-in for the game's HUD drawing context: nothing is rendered, each call is printed as a line. */
public class GuiGraphicsExtractor {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text %d %d #%08X \"%s\"%s%n", x, y, color, text, shadow ? " shadow" : "");
    }
}
