/*
 * Client startup: loads the config and the saved waypoints, then creates and registers the menu
 * key. It hooks the key check onto the end of every client tick and the waypoint indicator onto
 * the HUD render callback.
 */
package com.welrelix.waypoints.client;

import com.welrelix.waypoints.config.ConfigManager;
import com.welrelix.waypoints.data.WaypointManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class ClientInit implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        // Загружаем конфиг
        ConfigManager.loadConfig();
        WaypointManager.loadWaypoints();
        
        // Регистрируем клавишу
        KeyBindingHandler.register();
        // register() must run first, because it is what assigns openMenuKey; before that call the
        // field is still null.
        KeyBindingHelper.registerKeyBinding(KeyBindingHandler.openMenuKey);
        
        // Тик клиента для обработки клавиши
        ClientTickEvents.END_CLIENT_TICK.register(KeyBindingHandler::onClientTick);
        
        // Рендер HUD
        HudRenderCallback.EVENT.register(HUDRenderer::renderHUD);
    }
}
