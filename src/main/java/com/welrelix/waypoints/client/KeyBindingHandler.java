/*
 * Holds the one menu key binding. register() creates it with Right Shift as the default key.
 * onClientTick runs each client tick and opens a new MainMenuScreen for each press reported while
 * a player and world are present.
 */
package com.welrelix.waypoints.client;

import com.welrelix.waypoints.client.screen.MainMenuScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeyBindingHandler {
    
    public static class_304 openMenuKey;
    
    public static void register() {
        openMenuKey = new class_304(
            "key.welrelix_waypoints.open_menu",
            class_3675.class_307.field_1668,
            344, // Right Shift
            "category.welrelix_waypoints"
        );
    }
    
    public static void onClientTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        
        // The null check covers ticks that arrive before register() has run.
        if (openMenuKey != null && openMenuKey.method_1436()) {
            client.method_1507(new MainMenuScreen());
        }
    }
}
