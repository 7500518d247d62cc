/*
 * Unlike the game's own client main, which opens a window and runs the game loop, this reads
 * fabric.mod.json and the mod's en_us.json from the classpath. It then creates and calls the main,
 * client and modmenu entrypoints by reflection, in that order, and prints the registered key
 * mappings. After that it handles one standard-input line at a time until input ends. A frame
 * prints each HUD call and gizmo instead of drawing it, and clears the gizmos afterwards.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Stand-in for the game's client start, doing the mod loader's part too: it loads the mod named by
 * fabric.mod.json and its language, calls its entrypoints, lists its key mappings as the controls
 * screen would, then plays the typed lines of standard input (see README) until they end.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        // The mod's log lines go to standard output, in step with what the host prints, at the game's
        // INFO level whatever the JVM was started with (mvn -q sets it to error).
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");

        JsonObject mod = read("fabric.mod.json");
        String id = mod.get("id").getAsString();
        JsonObject lang = read("assets/" + id + "/lang/en_us.json");
        if (lang != null) {
            lang.entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object main : create(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : create(entrypoints, "client")) ((ClientModInitializer) client).onInitializeClient();
        for (Object menu : create(entrypoints, "modmenu")) {
            boolean config = ((ModMenuApi) menu).getModConfigScreenFactory() != null;
            System.out.println("Mod list: " + id + (config ? " offers a config screen" : " offers no config screen"));
        }
        for (KeyMapping key : KeyMappingHelper.REGISTERED) {
            System.out.println("Controls: " + key.category.label().getString() + " > "
                    + Component.translatable(key.name).getString() + " (default key " + key.defaultCode + ")");
        }

        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer();
        System.out.println("In game. Lines: target X Y Z | target none | down NAME | up NAME | tick | frame");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            KeyMapping key = words.length == 2 ? KeyMapping.ALL.get(words[1]) : null;
            if (line.trim().equals("tick")) {
                ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(mc));
            } else if (line.trim().equals("frame")) {
                frame();
            } else if (words[0].equals("down") && key != null) {
                key.setDown(true);
            } else if (words[0].equals("up") && key != null) {
                key.setDown(false);
            } else if (line.trim().equals("target none")) {
                // The stand-in player stands at 0 0 0 and its ray ends there.
                mc.hitResult = new BlockHitResult(HitResult.Type.MISS, new BlockPos(0, 0, 0));
            } else if (line.matches("\\s*target(\\s+-?\\d{1,9}){3}\\s*")) {
                mc.hitResult = new BlockHitResult(HitResult.Type.BLOCK, new BlockPos(
                        Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            } else {
                System.out.println("Unknown line: " + line);
            }
        }
    }

    /** One frame: the HUD elements draw, then the world's BEFORE_GIZMOS listeners; then the gizmos are printed. */
    private static void frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        DeltaTracker delta = new DeltaTracker() { };
        for (HudElement element : HudElementRegistry.ELEMENTS) element.render(graphics, delta);
        LevelRenderContext context = new LevelRenderContext() { };
        LevelRenderEvents.BEFORE_GIZMOS.listeners().forEach(listener -> listener.beforeGizmos(context));
        Gizmos.DRAWN.forEach(System.out::println);
        Gizmos.DRAWN.clear();
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream stream = Main.class.getClassLoader().getResourceAsStream(resource)) {
            if (stream == null) return null;
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(kind)) return created;
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }
}
