// Stand-in for Fabric Loader and the game client: starts the mods that fabric.mod.json names,
// puts the player in a world and plays one input event per line from standard input.
package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class Launcher {

    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        loadMods();
        joinWorld();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            handle(line);
        }
    }

    /** The loader's part: "main" entrypoints of every mod, then "client" ones. */
    public static void loadMods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        // Each call runs every entrypoint again, whereas Fabric Loader runs them once per launch.
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException {
        List<Object> result = new ArrayList<>();
        for (JsonObject entrypoints : mods) {
            JsonArray names = entrypoints.getAsJsonArray(kind);
            for (JsonElement name : names == null ? new JsonArray() : names) {
                // Only plain class-name strings are handled here, each built with its no-argument
                // constructor; Fabric also accepts object entries with an adapter and a value, and
                // field or method references.
                result.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return result;
    }

    /** The player joins a survival overworld at 0, 64, 0. */
    public static void joinWorld() {
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1724.method_30634(0, 64, 0);
        client.field_1687 = world("minecraft:overworld");
    }

    private static class_638 world(String dimension) {
        return new class_638(new class_5321(new class_2960(dimension)));
    }

    /** One input event, then one client tick. */
    public static void handle(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.currentScreen;
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "key" -> {
                int keyCode = Integer.parseInt(words[1]);
                if (screen == null) {
                    class_304.onKeyPressed(keyCode);
                } else {
                    // Screens get scan code 0 and no modifiers here, where the real client passes
                    // the key's scan code and modifier flags.
                    screen.method_25404(keyCode, 0, 0);
                }
            }
            case "type" -> {
                for (char chr : line.trim().substring(4).trim().toCharArray()) {
                    if (screen != null) {
                        screen.method_25400(chr, 0);
                    }
                }
            }
            case "click" -> {
                if (screen != null) {
                    screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            case "scroll" -> {
                if (screen != null) {
                    screen.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                }
            }
            case "render" -> {
                class_4587 matrices = new class_4587();
                HudRenderCallback.EVENT.invoker().onHudRender(matrices, 1f);
                if (screen != null) {
                    screen.method_25394(matrices, 0, 0, 1f);
                }
            }
            case "pos" -> client.field_1724.method_30634(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "yaw" -> client.field_1724.field_6031 = Float.parseFloat(words[1]);
            case "dim" -> client.field_1687 = world(words[1]);
            case "creative" -> client.field_1724.creative = words[1].equals("on");
            case "op" -> client.field_1724.permissionLevel = Integer.parseInt(words[1]);
            default -> System.out.println("unknown input: " + line);
        }
        // One client tick follows each input line, where the real client ticks on its own
        // 20-per-second clock.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }
}
