/*
 * For yaw 0, 450 and -630 (the last two both equal 90 modulo 360), a target 100 blocks away is
 * placed at the centre of each 45° sector relative to the facing direction. `getDirectionArrow`
 * and `getDirectionName` must then return that sector's entry. Centring each target keeps it clear
 * of sector edges.
 */
package com.welrelix.waypoints.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DirectionUtilsTest {
    private static final String[] ARROWS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};
    private static final String[] NAMES = {"спереди", "спереди справа", "справа", "сзади справа",
        "сзади", "сзади слева", "слева", "спереди слева"};

    @Test
    void eightSectorsAgreeForAnyYawTurn() {
        for (float yaw : new float[]{0, 450, -630}) {
            for (int sector = 0; sector < 8; sector++) {
                // Направление в градусах yaw: 0 = юг (+Z), 90 = запад (-X)
                double angle = Math.toRadians(yaw + sector * 45);
                // Unit direction for yaw: x = -sin, z = cos. For example, yaw 0 with sector 2
                // gives 90°, so x = -100 and z ≈ 0; facing +Z, that point (west) is on the right,
                // giving "→".
                double x = -Math.sin(angle) * 100;
                double z = Math.cos(angle) * 100;
                // The player is at 5, -7, and the same offset is added to the target, so only the
                // relative vector matters.
                assertEquals(ARROWS[sector], DirectionUtils.getDirectionArrow(yaw, x + 5, z - 7, 5, -7), yaw + " " + sector);
                assertEquals(NAMES[sector], DirectionUtils.getDirectionName(yaw, x + 5, z - 7, 5, -7), yaw + " " + sector);
            }
        }
    }
}
