/*
 * Keeps the menu key, HUD and arrow settings in public static fields and persists them as
 * pretty-printed JSON under the config directory. loadConfig creates the directory. If the file
 * exists, loadConfig reads it into a ConfigData and copies it into the statics through
 * applyConfig; if not, it writes the current statics out as defaults. saveConfig does the reverse
 * copy and writes the file. Only loadConfig creates the directory.
 */
package com.welrelix.waypoints.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.welrelix.waypoints.WelrelixWaypoints;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_DIR = "config/welrelix_waypoints";
    private static final String CONFIG_FILE = "config/welrelix_waypoints/config.json";

    /**
     * Shape written to and read from JSON. Gson builds it with this no-argument constructor, so
     * keys missing from the file keep these initial values.
     */
    public static class ConfigData {
        public String openMenuKey = "key.keyboard.right.shift";
        public boolean hudEnabled = true;
        public int hudX = 10;
        public int hudY = 10;
        public float arrowScale = 1.5f;
        public boolean arrowGlow = true;
    }

    /**
     * Live settings: loadConfig overwrites them and saveConfig reads them.
     */
    public static String openMenuKey = "key.keyboard.right.shift";
    public static boolean hudEnabled = true;
    public static int hudX = 10;
    public static int hudY = 10;
    public static float arrowScale = 1.5f;
    public static boolean arrowGlow = true;

    public static void loadConfig() {
        try {
            File configDir = new File(CONFIG_DIR);
            if (!configDir.exists()) {
                configDir.mkdirs();
            }

            File configFile = new File(CONFIG_FILE);
            if (configFile.exists()) {
                try (FileReader reader = new FileReader(configFile)) {
                    // For an empty file fromJson returns null, and applyConfig then leaves every
                    // static unchanged.
                    ConfigData config = GSON.fromJson(reader, ConfigData.class);
                    applyConfig(config);
                    WelrelixWaypoints.LOGGER.info("[Config] Config loaded");
                }
            } else {
                createDefaultConfig();
            }
        } catch (IOException | JsonParseException e) {
            WelrelixWaypoints.LOGGER.error("[Config] Failed to load config", e);
        }
    }

    public static void saveConfig() {
        try {
            ConfigData config = new ConfigData();
            config.openMenuKey = openMenuKey;
            config.hudEnabled = hudEnabled;
            config.hudX = hudX;
            config.hudY = hudY;
            config.arrowScale = arrowScale;
            config.arrowGlow = arrowGlow;

            File configFile = new File(CONFIG_FILE);
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(config, writer);
                WelrelixWaypoints.LOGGER.info("[Config] Config saved");
            }
        } catch (IOException e) {
            WelrelixWaypoints.LOGGER.error("[Config] Failed to save config", e);
        }
    }

    private static void applyConfig(ConfigData config) {
        if (config == null) return;
        // Only the key is null-checked; the primitive fields cannot be null and are copied
        // directly.
        if (config.openMenuKey != null) openMenuKey = config.openMenuKey;
        hudEnabled = config.hudEnabled;
        hudX = config.hudX;
        hudY = config.hudY;
        arrowScale = config.arrowScale;
        arrowGlow = config.arrowGlow;
    }

    private static void createDefaultConfig() throws IOException {
        ConfigData defaultConfig = new ConfigData();
        // Written from the current statics, which hold the initial defaults unless something
        // changed them before loadConfig ran.
        defaultConfig.openMenuKey = openMenuKey;
        defaultConfig.hudEnabled = hudEnabled;
        defaultConfig.hudX = hudX;
        defaultConfig.hudY = hudY;
        defaultConfig.arrowScale = arrowScale;
        defaultConfig.arrowGlow = arrowGlow;

        File configFile = new File(CONFIG_FILE);
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(defaultConfig, writer);
        }
    }
}
