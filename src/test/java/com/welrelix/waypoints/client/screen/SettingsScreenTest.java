/*
 * Checks that the settings screen's toggle and slider change `ConfigManager` at once, are written
 * to config.json, and are read back by `loadConfig`.
 */
package com.welrelix.waypoints.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.Gson;
import com.welrelix.waypoints.Game;
import com.welrelix.waypoints.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SettingsScreenTest {

    @Test
    void toggleAndSliderAreSavedAndLoadedBack() throws Exception {
        Game.start();
        // Opens Settings (213, 145), clicks the HUD toggle at 213, 45 and the slider at 213, 105;
        // that slider click is expected to give an arrow scale of 10.25.
        Game.play("key 344", "click 213 145", "click 213 45", "click 213 105");
        assertFalse(ConfigManager.hudEnabled);
        assertEquals(10.25f, ConfigManager.arrowScale);

        ConfigManager.ConfigData saved = new Gson().fromJson(
                Files.readString(Path.of("config/welrelix_waypoints/config.json")), ConfigManager.ConfigData.class);
        assertFalse(saved.hudEnabled);
        assertEquals(10.25f, saved.arrowScale);

        // The in-memory values are overwritten before loading, so the assertions below can only
        // pass if the values come from the file.
        ConfigManager.hudEnabled = true;
        ConfigManager.arrowScale = 1.5f;
        ConfigManager.loadConfig();
        assertFalse(ConfigManager.hudEnabled);
        assertEquals(10.25f, ConfigManager.arrowScale);
    }
}
