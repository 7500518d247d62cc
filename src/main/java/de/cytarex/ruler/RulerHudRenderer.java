/*
 * Draws a HUD panel in the top-left corner while the ruler is active, with content chosen by which
 * RulerState positions are set. Before both points exist it shows the set positions plus a click
 * hint. Once the measurement is complete it shows distance, per-axis extents, area and volume. The
 * method first measures every line to find the panel width and counts lines for its height, then
 * draws the background, border and text. Both passes must list the same lines under the same
 * conditions, or the panel no longer fits its text.
 */
package de.cytarex.ruler;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class RulerHudRenderer {

    private static final int PADDING     = 8;
    private static final int LINE_HEIGHT = 12;
    private static final int MARGIN      = 6;

    /**
     * Colours are ARGB ints; the background and border carry partial alpha so the world stays
     * visible behind the panel.
     */
    private static final int BG_COLOR     = 0xAA0A0A0F;
    private static final int BORDER_COLOR = 0x55AACCFF;

    private static final int TITLE_COLOR = 0xFFFFAA00;
    private static final int LABEL_COLOR = 0xFF8899AA;
    private static final int VALUE_COLOR = 0xFFE8E8E8;
    private static final int POS1_COLOR  = 0xFF44FF88;
    private static final int POS2_COLOR  = 0xFFFF5533;
    private static final int AXIS_X_COLOR  = 0xFFFF6666;
    private static final int AXIS_Y_COLOR  = 0xFF66FF88;
    private static final int AXIS_Z_COLOR  = 0xFF66AAFF;
    private static final int DIM_COLOR     = 0xFFDD88FF;
    private static final int DIST_COLOR    = 0xFFFFDD55;
    private static final int HINT_COLOR    = 0xFF556677;

    public static void render(GuiGraphicsExtractor ctx,
                              DeltaTracker tickCounter) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        if (!RulerState.active) return;

        boolean hasPos1  = RulerState.pos1 != null;
        boolean hasPos2  = RulerState.pos2 != null;
        boolean complete = RulerState.isComplete();

        String title    = t("ruler.title");
        String pos1Lbl  = t("ruler.pos1") + ": ";
        String pos2Lbl  = t("ruler.pos2") + ": ";
        // The left-click hint stays until pos1 exists, even if pos2 was set first; the hint is
        // only drawn while the measurement is incomplete.
        String hint     = !hasPos1 ? t("ruler.left_click") : t("ruler.right_click");
        String distLbl  = t("ruler.distance") + ": ";
        String xLbl     = t("ruler.x") + ": ";
        String yLbl     = t("ruler.y") + ": ";
        String zLbl     = t("ruler.z") + ": ";
        String areaLbl  = t("ruler.area") + ": ";
        String volLbl   = t("ruler.volume") + ": ";

        // Left empty when incomplete, because the distance line is then neither measured nor
        // drawn.
        String distVal = complete ? fmt(RulerState.getDistance()) : "";

        // Width is the widest of the lines that will actually be drawn, measured with the same
        // labels and formatting as the drawing code below.
        int maxWidth = mc.font.width(title);
        if (hasPos1) maxWidth = Math.max(maxWidth, mc.font.width(pos1Lbl + fmt(RulerState.pos1)));
        if (hasPos2) maxWidth = Math.max(maxWidth, mc.font.width(pos2Lbl + fmt(RulerState.pos2)));
        if (!complete) maxWidth = Math.max(maxWidth, mc.font.width(hint));
        if (complete) {
            maxWidth = Math.max(maxWidth, mc.font.width(distLbl + distVal));
            maxWidth = Math.max(maxWidth, mc.font.width(
                    xLbl + RulerState.getWidth() + "  " +
                    yLbl + RulerState.getHeight() + "  " +
                    zLbl + RulerState.getLength()));
            maxWidth = Math.max(maxWidth, mc.font.width(
                    areaLbl + RulerState.getArea() + "    " +
                    volLbl  + RulerState.getVolume()));
        }

        // Example: both points set gives title, two positions and three result lines, 1+1+1+3 = 6;
        // only pos1 set gives title, pos1 and hint, 3.
        int lineCount = 1;
        if (hasPos1)  lineCount++;
        if (hasPos2)  lineCount++;
        if (!complete) lineCount++;
        if (complete) lineCount += 3;

        int panelW = maxWidth + PADDING * 2;
        // For 6 lines this is 6*12 + 16 - 2 = 86 pixels tall.
        int panelH = lineCount * LINE_HEIGHT + PADDING * 2 - 2;
        int px = MARGIN, py = MARGIN;

        // The background is filled first, then four one-pixel strips are painted over its outer
        // edges as the border.
        ctx.fill(px, py, px + panelW, py + panelH, BG_COLOR);
        ctx.fill(px, py, px + panelW, py + 1, BORDER_COLOR);
        ctx.fill(px, py, px + 1, py + panelH, BORDER_COLOR);
        ctx.fill(px, py + panelH - 1, px + panelW, py + panelH, BORDER_COLOR);
        ctx.fill(px + panelW - 1, py, px + panelW, py + panelH, BORDER_COLOR);

        int tx = px + PADDING;
        int ty = py + PADDING;

        ctx.text(mc.font, title, tx, ty, TITLE_COLOR, true);
        ty += LINE_HEIGHT;

        if (hasPos1) {
            ctx.text(mc.font, pos1Lbl, tx, ty, POS1_COLOR, true);
            // The value starts at the label's measured width, so label and value can use different
            // colours on one line.
            ctx.text(mc.font, fmt(RulerState.pos1), tx + mc.font.width(pos1Lbl), ty, VALUE_COLOR, true);
            ty += LINE_HEIGHT;
        }
        if (hasPos2) {
            ctx.text(mc.font, pos2Lbl, tx, ty, POS2_COLOR, true);
            ctx.text(mc.font, fmt(RulerState.pos2), tx + mc.font.width(pos2Lbl), ty, VALUE_COLOR, true);
            ty += LINE_HEIGHT;
        }
        if (!complete) {
            ctx.text(mc.font, hint, tx, ty, HINT_COLOR, true);
            ty += LINE_HEIGHT;
        }

        if (complete) {
            ctx.text(mc.font, distLbl, tx, ty, LABEL_COLOR, true);
            ctx.text(mc.font, distVal, tx + mc.font.width(distLbl), ty, DIST_COLOR, true);
            ty += LINE_HEIGHT;

            // Each item is followed by gap pixels before the next one; the last item on a line
            // passes 0 because nothing follows it.
            int gap = 6;
            int cx = tx;
            cx = drawInline(ctx, mc, cx, ty, xLbl, String.valueOf(RulerState.getWidth()),  AXIS_X_COLOR, gap);
            cx = drawInline(ctx, mc, cx, ty, yLbl, String.valueOf(RulerState.getHeight()), AXIS_Y_COLOR, gap);
            drawInline(ctx, mc, cx, ty, zLbl, String.valueOf(RulerState.getLength()), AXIS_Z_COLOR, 0);
            ty += LINE_HEIGHT;

            cx = tx;
            gap = 10;
            cx = drawInline(ctx, mc, cx, ty, areaLbl, String.valueOf(RulerState.getArea()), DIM_COLOR, gap);
            drawInline(ctx, mc, cx, ty, volLbl, String.valueOf(RulerState.getVolume()), DIM_COLOR, 0);
        }
    }

    /**
     * Whole numbers print without decimals, e.g. 5.0 becomes "5"; others get two places, e.g.
     * 5.385 becomes "5.39", using the default locale's decimal mark.
     */
    private static String fmt(double d) {
        if (d == Math.floor(d)) return String.valueOf((int) d);
        return String.format("%.2f", d);
    }

    /**
     * Returns the x where the next inline item should start: the start plus label width, value
     * width and gap.
     */
    private static int drawInline(GuiGraphicsExtractor ctx, Minecraft mc,
                                   int x, int y, String label, String value,
                                   int valueColor, int gap) {
        ctx.text(mc.font, label, x, y, LABEL_COLOR, true);
        int lw = mc.font.width(label);
        ctx.text(mc.font, value, x + lw, y, valueColor, true);
        return x + lw + mc.font.width(value) + gap;
    }

    /**
     * Resolves a translation key to text in the client's current language.
     */
    private static String t(String key) {
        return Component.translatable(key).getString();
    }

    /**
     * Renders a block position as "x, y, z", e.g. "10, 64, -3".
     */
    private static String fmt(BlockPos pos) {
        return pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
    }
}
