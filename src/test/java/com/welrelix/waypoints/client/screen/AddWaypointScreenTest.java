/*
 * Tests the add-waypoint screen. Setup moves the player to 120, 70, -45 before opening the screen,
 * so those are the coordinates the screen is expected to use. It then clicks 213, 50 and sends
 * backspaces so that typed text lands in an empty name field.
 */
package com.welrelix.waypoints.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrelix.waypoints.Game;
import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointColor;
import com.welrelix.waypoints.data.WaypointManager;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AddWaypointScreenTest {
    /**
     * Eight GLFW backspaces (key 259) empty the name field, provided its starting text is at most
     * eight characters long.
     */
    private static final String[] CLEAR_NAME = {"key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "key 259"};

    @BeforeEach
    void openAddScreen() throws Exception {
        Game.start();
        Game.play("pos 120 70 -45", "key 344", "click 213 85", "click 213 50");
        Game.play(CLEAR_NAME);
    }

    @Test
    void addsTypedWaypointWithChosenColour() throws Exception {
        // Types the name, clicks the colour at 223, 130 (expected to give BLUE), then the save
        // button at 158, 190.
        Game.play("type Home", "click 223 130", "click 158 190");

        assertNull(Game.screen());
        assertEquals(1, WaypointManager.getWaypointCount());
        Waypoint waypoint = WaypointManager.getAllWaypoints().get(0);
        assertEquals("Home", waypoint.name);
        assertEquals(120, waypoint.x);
        assertEquals(70, waypoint.y);
        assertEquals(-45, waypoint.z);
        assertEquals("minecraft:overworld", waypoint.dimension);
        assertEquals(WaypointColor.BLUE, waypoint.color);
        String file = Files.readString(Path.of("config/welrelix_waypoints.json"));
        // The saved file must contain the name and the colour's enum name.
        assertTrue(file.contains("\"Home\"") && file.contains("\"BLUE\""), file);
    }

    @Test
    void badNumberSavesNothingAndEmptyNameBecomesWaypoint() {
        // 113, 90 is a prefilled coordinate field; appending "a" makes it not a number, so saving
        // adds nothing and the screen stays open.
        Game.play("click 113 90", "type a", "click 158 190");
        assertInstanceOf(AddWaypointScreen.class, Game.screen());
        assertEquals(0, WaypointManager.getWaypointCount());

        // A backspace removes the "a" and the save then succeeds; the name was emptied in setup,
        // so the waypoint gets the name "Waypoint".
        Game.play("click 113 90", "key 259", "click 158 190");
        assertNull(Game.screen());
        assertEquals("Waypoint", WaypointManager.getAllWaypoints().get(0).name);
    }
}
