/*
 * Test harness that runs the mod on the stub launcher and captures what it prints. `start` wipes
 * the config folder and loads mods only on its first call in the JVM. Every call then puts the
 * player back in the overworld at 0, 64, 0, closes any screen and clears the waypoints. `play`
 * sends input lines through `Launcher.handle` while `System.out` is redirected, and returns the
 * lines that the stub text renderer and chat printed. All tests share the singleton client, the
 * config folder on disk and the `started` flag, so each test must call `start` before playing
 * input.
 */
package com.welrelix.waypoints;

import com.welrelix.waypoints.data.WaypointManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Мод на заглушке игры: запускается один раз на JVM, ввод построчно, как из stdin */
public final class Game {
    /**
     * Static, so it survives across test classes in one JVM: the config wipe and mod loading
     * happen once, and later starts only reset the world, the screen and the waypoints.
     */
    private static boolean started;

    /** Игрок заново в обычном мире, без экрана и без меток */
    public static void start() throws Exception {
        if (!started) {
            // Wiping first means the mods find no config files on their first load and fall back
            // to their defaults, which `LaunchTest` then checks on disk.
            deleteConfig();
            Launcher.loadMods();
            started = true;
        }
        Launcher.joinWorld();
        // Passing null closes any screen; the stub only calls `init` on a screen that is not null.
        class_310.method_1551().method_1507(null);
        WaypointManager.clearAll();
    }

    public static void deleteConfig() throws IOException {
        // Reverse path order puts every child before its parent (for example config/a/b before
        // config/a), so each folder is already empty when it is deleted. A failed delete returns
        // false, which is ignored here.
        if (Files.exists(Path.of("config"))) {
            try (Stream<Path> paths = Files.walk(Path.of("config"))) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /** Возвращает то, что напечатано (нарисовано) за этот ввод */
    public static String play(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // UTF-8 on both ends keeps glyphs such as "↑" intact when the output is turned back into a
        // string.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                Launcher.handle(line);
            }
        } finally {
            // Restored in `finally`, so an exception thrown while parsing an input line does not
            // leave the console redirected for later tests.
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    public static class_437 screen() {
        return class_310.method_1551().currentScreen;
    }
}
