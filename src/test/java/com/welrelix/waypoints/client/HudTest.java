/*
 * Tests the HUD through the text lines the stub renderer prints. Each test starts with the player
 * at 0, 64, 0 facing yaw 0 (south, +Z) in the overworld, with two waypoints: South 100 blocks
 * ahead and East 300 blocks away. Player position and yaw set by one `play` call stay in effect
 * for the following calls.
 */
package com.welrelix.waypoints.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrelix.waypoints.Game;
import com.welrelix.waypoints.config.ConfigManager;
import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointColor;
import com.welrelix.waypoints.data.WaypointManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * Kept in a field so the same instance can be passed to `setActiveWaypoint`.
     */
    private final Waypoint south = new Waypoint("South", 0, 64, 100, "minecraft:overworld", WaypointColor.GREEN);

    @BeforeEach
    void twoWaypoints() throws Exception {
        Game.start();
        WaypointManager.addWaypoint(south);
        WaypointManager.addWaypoint(new Waypoint("East", 300, 64, 0, "minecraft:overworld", WaypointColor.BLUE));
    }

    @Test
    void showsNearestOrActiveWaypointInThisDimension() {
        String drawn = Game.play("render");
        // The stub prints positions multiplied by the matrix scale, so "9,9 scale 1.5" is the
        // arrow's on-screen spot at scale 1.5. South (100 away) beats East (300 away) as nearest,
        // and it is straight ahead, so the arrow is "↑".
        assertTrue(drawn.contains("text \"↑\" 9,9 scale 1.5"), drawn);
        assertTrue(drawn.contains("text \"South 100\" 40,10 color FFFFFF"), drawn);
        assertTrue(Game.play("yaw 180", "render").contains("\"↓\""));
        // At 290, 64, 0, East is 10 away and South is √(290² + 100²) ≈ 306.8 away, so East becomes
        // the nearest.
        assertTrue(Game.play("pos 290 64 0", "render").contains("\"East 10\""));

        WaypointManager.setActiveWaypoint(south);
        // An active waypoint wins over a nearer one; 306.8 is shown as 307, so the distance is
        // rounded, not truncated.
        assertTrue(Game.play("render").contains("\"South 307\""));
        // Both waypoints are in the overworld, so in the nether nothing at all is printed.
        assertEquals("", Game.play("dim minecraft:the_nether", "render"));
    }

    @Test
    void distanceFormats() {
        WaypointManager.setActiveWaypoint(south);
        // Distances 500, 1500 and 25000 are expected to show as "500", "1.5k" and "25k".
        assertTrue(Game.play("pos 0 64 -400", "render").contains("\"South 500\""));
        assertTrue(Game.play("pos 0 64 -1400", "render").contains("\"South 1.5k\""));
        assertTrue(Game.play("pos 0 64 -24900", "render").contains("\"South 25k\""));
    }

    @Test
    void settingsChangeWhatIsDrawn() {
        ConfigManager.arrowGlow = false;
        assertTrue(Game.play("render").contains("\"↑\" 9,9 scale 1.5 color FFFFFF"));
        ConfigManager.arrowGlow = true;
        assertFalse(Game.play("render").contains("\"↑\" 9,9 scale 1.5 color FFFFFF"));
        ConfigManager.hudEnabled = false;
        assertEquals("", Game.play("render"));
        // The settings are static and `Game.start` does not reload config after its first call, so
        // they are reset here to keep later tests on the defaults.
        ConfigManager.hudEnabled = true;
    }
}
