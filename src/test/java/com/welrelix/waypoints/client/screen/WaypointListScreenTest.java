/*
 * Tests the waypoint list screen: drawing rows, selecting and deleting, teleport permissions and
 * scrolling. Setup adds A, B and C at z 10, 20 and 30 on x 0, y 64, and the player stands at 0,
 * 64, 0, so each distance equals z. Rows are drawn 25 apart starting at y 47, and the buttons sit
 * at y 190: select at x 50, delete at 160 and teleport at 260.
 */
package com.welrelix.waypoints.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrelix.waypoints.Game;
import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointColor;
import com.welrelix.waypoints.data.WaypointManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WaypointListScreenTest {
    private Waypoint first;
    private Waypoint second;
    private Waypoint third;

    @BeforeEach
    void threeWaypoints() throws Exception {
        Game.start();
        first = add("A", 10);
        second = add("B", 20);
        third = add("C", 30);
    }

    /**
     * Returns the instance so tests can compare identity and list order.
     */
    private static Waypoint add(String name, double z) {
        Waypoint waypoint = new Waypoint(name, 0, 64, z, "minecraft:overworld", WaypointColor.GREEN);
        WaypointManager.addWaypoint(waypoint);
        return waypoint;
    }

    @Test
    void selectAndDeleteTheClickedRow() throws Exception {
        String drawn = Game.play("key 344", "click 213 115", "render");
        // Row B is second, at y 72, shown as "name (x, y, z) - distance blocks" in green 00FF00.
        assertTrue(drawn.contains("text \"B (0, 64, 20) - 20 blocks\" 15,72 color 00FF00"), drawn);
        assertTrue(drawn.contains("Total: 3 waypoints"), drawn);

        // With no row clicked yet, both select and delete are expected to change nothing.
        Game.play("click 50 190", "click 160 190");
        assertNull(WaypointManager.getActiveWaypoint());
        assertEquals(3, WaypointManager.getWaypointCount());

        // Clicking at y 72 picks B, and select makes it the active waypoint.
        Game.play("click 100 72", "click 50 190");
        assertSame(second, WaypointManager.getActiveWaypoint());
        Game.play("click 160 190");
        // Deleting B keeps A and C in their order, clears the active waypoint that pointed at B,
        // and rewrites the file without B.
        assertEquals(List.of(first, third), WaypointManager.getAllWaypoints());
        assertNull(WaypointManager.getActiveWaypoint());
        assertFalse(Files.readString(Path.of("config/welrelix_waypoints.json")).contains("\"B\""));
    }

    @Test
    void teleportOnlyInCreativeOrForOperators() {
        // In survival with no permission, the teleport button renders inactive and the click
        // leaves the screen open and the player at z 0.
        String drawn = Game.play("key 344", "click 213 115", "render", "click 100 72", "click 260 190");
        assertTrue(drawn.contains("button \"Teleport\" 223,180 100x20 inactive"), drawn);
        assertInstanceOf(WaypointListScreen.class, Game.screen());
        class_746 player = class_310.method_1551().field_1724;
        assertEquals(0, player.method_23321());

        // Escape first closes the list screen left open above. In creative the teleport moves the
        // player to B (z 20) with no chat message and closes the screen.
        drawn = Game.play("creative on", "key 256", "key 344", "click 213 115", "click 100 72", "click 260 190");
        assertFalse(drawn.contains("chat"), drawn);
        assertNull(Game.screen());
        assertEquals(20, player.method_23321());

        // No Escape is needed because the creative teleport already closed the screen. With
        // permission level 2 and no creative mode, C (row y 97) is reached by an execute command
        // whose coordinates have six decimals, and the player is expected at z 30.
        drawn = Game.play("creative off", "op 2", "key 344", "click 213 115", "click 100 97", "click 260 190");
        assertTrue(drawn.contains("chat \"/execute in minecraft:overworld run tp @s 0.000000 64.000000 30.000000\""), drawn);
        assertEquals(30, player.method_23321());
    }

    @Test
    void scrollStopsAtBothEnds() {
        for (int i = 4; i <= 7; i++) {
            add("W" + i, i * 10);
        }
        // Seven waypoints in all; a large downward scroll stops with C, the third, as the top row,
        // and a large upward scroll returns A to the top.
        assertTrue(Game.play("key 344", "click 213 115", "scroll 100 100 -10", "render").contains("text \"C (0, 64, 30) - 30 blocks\" 15,47"));
        assertTrue(Game.play("scroll 100 100 10", "render").contains("text \"A (0, 64, 10) - 10 blocks\" 15,47"));
    }
}
