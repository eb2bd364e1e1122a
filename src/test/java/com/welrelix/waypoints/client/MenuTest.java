/*
 * Tests menu navigation. GLFW key 344 (right shift) opens the main menu only while a world is
 * loaded, and key 256 (Escape) closes the open screen. The click points assume the stub's 427×240
 * GUI, whose horizontal centre is x 213.
 */
package com.welrelix.waypoints.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.welrelix.waypoints.Game;
import com.welrelix.waypoints.client.screen.AddWaypointScreen;
import com.welrelix.waypoints.client.screen.MainMenuScreen;
import com.welrelix.waypoints.client.screen.SettingsScreen;
import com.welrelix.waypoints.client.screen.WaypointListScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

    @BeforeEach
    void start() throws Exception {
        Game.start();
    }

    @Test
    void rightShiftOpensMenuAndEachButtonItsScreen() {
        Game.play("key 344");
        class_437 menu = Game.screen();
        assertInstanceOf(MainMenuScreen.class, menu);
        Game.play("key 344");
        // With a screen open, the key goes to the screen instead of the key binding, so the same
        // menu stays open.
        assertSame(menu, Game.screen());
        Game.play("key 256");
        assertNull(Game.screen());

        // Main-menu buttons at y 85, 115 and 145 open Add, List and Settings; Escape plus right
        // shift returns to a fresh main menu between them.
        Game.play("key 344", "click 213 85");
        assertInstanceOf(AddWaypointScreen.class, Game.screen());
        Game.play("key 256", "key 344", "click 213 115");
        assertInstanceOf(WaypointListScreen.class, Game.screen());
        Game.play("key 256", "key 344", "click 213 145");
        assertInstanceOf(SettingsScreen.class, Game.screen());
        // In Settings, y 205 goes back to the main menu, and in the main menu y 185 closes it.
        Game.play("click 213 205");
        assertInstanceOf(MainMenuScreen.class, Game.screen());
        Game.play("click 213 185");
        assertNull(Game.screen());
    }

    @Test
    void noMenuWithoutWorld() {
        // Clearing the world simulates being outside a game; the next `Game.start` calls
        // `joinWorld`, which sets it again.
        class_310.method_1551().field_1687 = null;
        Game.play("key 344");
        assertNull(Game.screen());
    }
}
