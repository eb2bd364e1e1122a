/*
 * Common entry point that loads the shared configuration through ConfigManager and logs start,
 * success and completion messages. Any exception thrown while loading is caught and logged with
 * its stack trace, so a config failure never stops initialization from reaching its final message.
 */
package com.welrelix.waypoints;

import com.welrelix.waypoints.config.ConfigManager;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WelrelixWaypoints implements ModInitializer {
    public static final String MOD_ID = "welrelix_waypoints";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    
    @Override
    public void onInitialize() {
        LOGGER.info("[Brightfield Waypoints] Инициализация мода...");
        
        // Загружаем конфиг
        try {
            ConfigManager.loadConfig();
            LOGGER.info("[Brightfield Waypoints] Конфиг загружен успешно");
        } catch (Exception e) {
            LOGGER.error("[Brightfield Waypoints] Ошибка при загрузке конфига", e);
        }
        
        LOGGER.info("[Brightfield Waypoints] Мод инициализирован!");
    }
}
