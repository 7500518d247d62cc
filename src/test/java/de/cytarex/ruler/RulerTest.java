/*
 * Runs each scenario in a fresh child JVM that starts net.minecraft.client.main.Main on the test
 * classpath, writes input lines to it and checks the printed fill, text, line and cuboid output.
 * Each play call is its own process, so no RulerState carries over between calls. The @BeforeAll
 * run is read by several tests, and count tallies occurrences so that edges and grid lines can be
 * counted by their width.
 */
package de.cytarex.ruler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Plays the mod as a player would: each run starts the stand-in game, which loads the mod from
 * fabric.mod.json, and types the given lines into it. The checks read what the game prints.
 */
class RulerTest {

    /**
     * A press and release with no tick in between; KeyMapping counts the click on the press, and
     * nothing reads it until a tick runs.
     */
    private static final String TOGGLE = "down key.ruler.toggle\nup key.ruler.toggle";
    /**
     * Adding the tick lets the tick listener consume the toggle click, so each ON flips the ruler
     * once.
     */
    private static final String ON = TOGGLE + "\ntick";
    /**
     * Points 2 64 3 and 5 66 7 are 3, 2 and 4 apart. That gives width 4, height 3 and length 5, a
     * distance of sqrt(29) printed as 5.39, area 4*5=20 and volume 60, which are the values
     * MEASURED expects.
     */
    private static final String PICK_BOTH = "target 2 64 3\ndown key.attack\ntick\nup key.attack\n"
            + "target 5 66 7\ndown key.use\ntick\nup key.use";

    /** The colour of each measured value: distance, X, Y, Z, then area and volume. */
    private static final String[] MEASURED = {
            "#FFFFDD55 \"5.39\"", "#FFFF6666 \"4\"", "#FF66FF88 \"3\"", "#FF66AAFF \"5\"",
            "#FFDD88FF \"20\"", "#FFDD88FF \"60\""};

    /**
     * Output of the one shared run; the tests that only inspect it don't start a JVM of their own.
     */
    private static String bothSet;

    @BeforeAll
    static void pickBothPoints() throws Exception {
        // The frame comes after both picks so that the HUD and overlay are printed with the
        // measurement complete.
        bothSet = play(ON, PICK_BOTH, "frame");
    }

    @Test
    void startRunsTheEntrypointsAndListsTheToggleKey() throws Exception {
        // With no lines, standard input ends at once, so only the startup output is printed.
        String out = play();
        assertTrue(out.contains("[Ruler] Initialized."), out);
        // The names come from the mod's en_us.json through Component.LANGUAGE; 89 is the key code
        // of InputConstants.KEY_Y.
        assertTrue(out.contains("Controls: Ruler > Toggle Ruler (default key 89)"), out);
        assertTrue(out.contains("Mod list: ruler offers no config screen"), out);
    }

    @Test
    void togglingOffClearsBothPoints() throws Exception {
        assertTrue(play(ON, "frame").contains("\"Ruler\""));
        // ON, then both picks, then off and on again: the title returns, but neither the point
        // text nor any marker does.
        String out = play(ON, PICK_BOTH, ON, ON, "frame");
        assertTrue(out.contains("\"Ruler\""), out);
        assertFalse(out.contains("Point"), out);
        assertFalse(out.contains("cuboid"), out);
    }

    @Test
    void twoPressesInOneTickLeaveTheRulerOff() throws Exception {
        // Two press/release pairs before one tick leave two counted clicks; the tick must end with
        // the ruler off, so no panel fill is printed.
        assertFalse(play(TOGGLE, TOGGLE, "tick", "frame").contains("fill"));
    }

    @Test
    void attackSetsPointOneAndUseSetsPointTwo() {
        assertTrue(bothSet.contains("#FF44FF88 \"Point 1: \""), bothSet);
        assertTrue(bothSet.contains("#FFE8E8E8 \"2, 64, 3\""), bothSet);
        assertTrue(bothSet.contains("#FFFF5533 \"Point 2: \""), bothSet);
        assertTrue(bothSet.contains("#FFE8E8E8 \"5, 66, 7\""), bothSet);
    }

    @Test
    void hudShowsTheMeasurementInAPanelSizedToItsText() {
        for (String label : new String[] {"Distance: ", "X: ", "Y: ", "Z: ", "Area: ", "Volume: "}) {
            // Each label is drawn as its own text call in the label colour, apart from its
            // coloured value.
            assertTrue(bothSet.contains("#FF8899AA \"" + label + "\""), label);
        }
        for (String value : MEASURED) {
            assertTrue(bothSet.contains(value), value);
        }
        // Once both points are set, no click hint is shown.
        assertFalse(bothSet.contains("click"), bothSet);
        // The widest row, "Area: 20    Volume: 60", is 22 characters of 6 px; six rows of 12 px.
        assertTrue(bothSet.contains("fill 6 6 154 92 #AA0A0A0F"), bothSet);
    }

    @Test
    void overlayDrawsTheBoxEdgesTheGridAndBothMarkers() {
        // Twelve lines of width 2.6 are the box's edges.
        assertEquals(12, count(bothSet, " 2.6 on top"));
        // The box runs from the lower block corner to one past the upper block, so X goes from 2
        // to 5+1=6.
        assertTrue(bothSet.contains("line (2.0 64.0 3.0) (6.0 64.0 3.0) #FFFF4444 2.6 on top"), bothSet);
        assertTrue(bothSet.contains("line (6.0 64.0 8.0) (6.0 67.0 8.0) #FF44FF44 2.6 on top"), bothSet);
        // Inner block boundaries: 3 along X, 2 along Y, 4 along Z, each on four faces.
        assertEquals(36, count(bothSet, " 1.2 on top"));
        // Point 1's marker uses the green style and point 2's the red one.
        assertTrue(bothSet.contains("cuboid [2 64 3] stroke #FF00FF55 3.5 fill #4400CC44 on top"), bothSet);
        assertTrue(bothSet.contains("cuboid [5 66 7] stroke #FFFF3311 3.5 fill #44CC2200 on top"), bothSet);
    }

    @Test
    void sizesCountBothEndBlocksWhicheverPointIsWhich() throws Exception {
        // The points are swapped here, and the same MEASURED values must still appear.
        String out = play(ON, "target 5 66 7\ndown key.attack\ntick\ntarget 2 64 3\ndown key.use\ntick", "frame");
        for (String value : MEASURED) {
            assertTrue(out.contains(value), value + "\n" + out);
        }
    }

    @Test
    void aHeldKeySetsItsPointOnceEvenWhenPressedAimingAtNoBlock() throws Exception {
        // Attack goes down while aiming at nothing. The point must land on 1 2 3 at the next tick
        // that has a block, and not move to 4 5 6 while the key is still held.
        String out = play(ON, "target none", "down key.attack", "tick", "target 1 2 3", "tick",
                "target 4 5 6", "tick", "frame");
        assertTrue(out.contains("\"1, 2, 3\""), out);
        assertFalse(out.contains("4, 5, 6"), out);
    }

    @Test
    void whileOffNothingIsPickedOrDrawnAndHeldKeysAreForgotten() throws Exception {
        String out = play("target 1 2 3", "down key.attack", "tick", "frame",
                ON, ON, "target 4 5 6", ON, "frame");
        // Only the last frame has the ruler on, so exactly one panel fill is printed, and 4 5 6 is
        // the only marker.
        assertEquals(1, count(out, "#AA0A0A0F"), out);
        assertEquals(1, count(out, "cuboid"), out);
        assertTrue(out.contains("cuboid [4 5 6]"), out);
    }

    @Test
    void hintAsksForPointOneThenPointTwo() throws Exception {
        String out = play(ON, "frame", "target 1 2 3", "down key.attack", "tick", "frame");
        int first = out.indexOf("#FF556677 \"Left-click a block to set point 1\"");
        int second = out.indexOf("#FF556677 \"Right-click a block to set point 2\"");
        // The point 1 hint is printed in the first frame and the point 2 hint after the attack
        // pick.
        assertTrue(first >= 0 && second > first, out);
        // Title and hint: the hint's 33 characters of 6 px, two rows of 12 px.
        assertTrue(out.contains("fill 6 6 220 44 #AA0A0A0F"), out);
        // A single match means the second frame no longer asks for point 1.
        assertEquals(1, count(out, "Left-click"), out);
    }

    @Test
    void pointTwoAloneDrawsOnlyItsMarkerAndAsksForPointOne() throws Exception {
        String out = play(ON, "target 1 2 3", "down key.use", "tick", "frame");
        // Point 2 alone draws only its red marker; no edge or grid line is drawn without both
        // points.
        assertEquals(1, count(out, "cuboid [1 2 3] stroke #FFFF3311"), out);
        assertFalse(out.contains("line"), out);
        assertTrue(out.contains("Left-click a block to set point 1"), out);
    }

    /** Starts the game with the test classpath, types the lines and returns all that it printed. */
    private static String play(String... lines) throws IOException, InterruptedException {
        // The same java binary and classpath let the child find the mod classes and
        // fabric.mod.json; merging stderr puts log lines in the checked output.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .redirectErrorStream(true).start();
        // Closing standard input after the write ends the game's readLine loop, so the process
        // exits.
        try (OutputStream in = game.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, because waiting first could block once the pipe
        // buffer fills.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test and shows the output.
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    private static int count(String text, String part) {
        // Pattern.quote makes characters such as '#', '[' and '(' literal. The limit of -1 keeps
        // trailing empty pieces, so a match at the very end still counts: "a1a" split on "a" gives
        // 3 pieces, 2 matches.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
