/*
 * Checks what the mod reads and writes at startup. One test checks that a first load with no
 * config writes the defaults and that a hand-written waypoint file is read on the next load. The
 * other checks that truncated JSON in both files leaves default settings, no waypoints and a
 * working menu. The first test bypasses `Game.start` and calls `Launcher.loadMods` directly, which
 * runs every entrypoint again in this JVM.
 */
package com.welrelix.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.welrelix.waypoints.client.screen.MainMenuScreen;
import com.welrelix.waypoints.config.ConfigManager;
import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointColor;
import com.welrelix.waypoints.data.WaypointManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;

class LaunchTest {

    @Test
    void firstStartWritesDefaultsAndNextStartReadsWaypoints() throws Exception {
        // Deleting first guarantees that the files read below were written by this load, not left
        // over from another test.
        Game.deleteConfig();
        Launcher.loadMods();

        ConfigManager.ConfigData config = new Gson().fromJson(
                Files.readString(Path.of("config/welrelix_waypoints/config.json")), ConfigManager.ConfigData.class);
        assertTrue(config.hudEnabled && config.arrowGlow);
        assertEquals(10, config.hudX);
        assertEquals(10, config.hudY);
        assertEquals(1.5f, config.arrowScale);
        // The waypoint file is compared as an exact string, so it must be a compact empty JSON
        // array with no whitespace.
        assertEquals("[]", Files.readString(Path.of("config/welrelix_waypoints.json")));

        // Colour is stored by its enum constant name, and dimension by its full identifier.
        Files.writeString(Path.of("config/welrelix_waypoints.json"), "[{\"name\": \"Home\", \"x\": 1, \"y\": 2, \"z\": 3,"
                + " \"dimension\": \"minecraft:overworld\", \"color\": \"BLUE\"}]");
        Launcher.loadMods();

        List<Waypoint> loaded = WaypointManager.getAllWaypoints();
        assertEquals(1, loaded.size());
        assertEquals("Home", loaded.get(0).name);
        assertEquals(3, loaded.get(0).z);
        assertEquals(WaypointColor.BLUE, loaded.get(0).color);
        assertTrue(loaded.get(0).isInDimension("minecraft:overworld"));
    }

    @Test
    void malformedFilesKeepDefaultsAndTheMenu() throws Exception {
        Game.start();
        // An in-memory waypoint added before the reload shows that a broken file leads to an empty
        // list rather than keeping what was there.
        WaypointManager.addWaypoint(new Waypoint("Home", 1, 2, 3, "minecraft:overworld", WaypointColor.BLUE));
        Files.writeString(Path.of("config/welrelix_waypoints.json"), "[{\"name\": \"Home\", \"x\": 1,");
        Files.writeString(Path.of("config/welrelix_waypoints/config.json"), "{\"hudX\": 50,");
        // Both files now hold truncated JSON; the assertions expect this reload to go on and fall
        // back to an empty list and the default `hudX` of 10, not 50.
        Launcher.loadMods();

        assertEquals(0, WaypointManager.getWaypointCount());
        assertEquals(10, ConfigManager.hudX);
        // Key 344 is GLFW right shift; the menu must still open after the failed loads.
        Game.play("key 344");
        assertInstanceOf(MainMenuScreen.class, Game.screen());
    }
}
