/*
 * Shows every saved waypoint in a scrollable list, with buttons that make the selected waypoint
 * active, delete it, teleport to it, or close the screen. method_25426 fills the waypoints
 * snapshot and adds the buttons, so it must run before the drawing, scroll and click handlers,
 * which all index into that snapshot. The drawing, scroll and click handlers share selectedIndex
 * and scrollOffset. method_25401 moves scrollOffset, method_25402 sets selectedIndex from a row
 * hit-test, and method_25394 uses both to decide which rows to draw and highlight. The animation
 * field drives a hue-cycling gradient background and a glowing title.
 */
package com.welrelix.waypoints.client.screen;

import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointManager;

import java.awt.Color;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class WaypointListScreen extends class_437 {

    /**
     * Copy taken from WaypointManager by refreshWaypoints. It stays null until method_25426 runs.
     */
    private List<Waypoint> waypoints;
    /**
     * Index into waypoints, not into the visible rows; -1 means nothing is selected, and each
     * button handler range-checks it before use.
     */
    private int selectedIndex = -1;
    /**
     * Index of the waypoint drawn in the top row, kept within 0..maxScroll by method_25401 and
     * reset to 0 after a delete.
     */
    private int scrollOffset = 0;
    /**
     * Hue in the range 0 to 1, advanced by 0.005 on each call to method_25394, so one full colour
     * cycle takes 200 calls.
     */
    private float animation = 0f;

    /**
     * Row height shared by drawing, the scroll limit and the click hit-test; all three divide by
     * it, so they stay consistent when it changes.
     */
    private static final int ITEM_HEIGHT = 25;

    public WaypointListScreen() {
        super(new class_2585("Waypoints List"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        refreshWaypoints();

        // Buttons sit 60 above the bottom edge. With field_22789 = 480, centerX is 240, so Select
        // starts at 30, Delete at 140 and Teleport at 250, while Close is anchored to the right
        // edge instead.
        int btnY = field_22790 - 60;
        int centerX = field_22789 / 2;

        // ВЫБРАТЬ
        this.method_25411(new class_4185(
                centerX - 210, btnY, 100, 20,
                new class_2585("Select"),
                b -> {
                    if (selectedIndex >= 0 && selectedIndex < waypoints.size()) {
                        WaypointManager.setActiveWaypoint(waypoints.get(selectedIndex));
                    }
                }
        ));

        // УДАЛИТЬ
        this.method_25411(new class_4185(
                centerX - 100, btnY, 100, 20,
                new class_2585("Delete"),
                b -> {
                    if (selectedIndex >= 0 && selectedIndex < waypoints.size()) {
                        WaypointManager.removeWaypoint(waypoints.get(selectedIndex));
                        // The copy is re-fetched so the removed entry disappears. Selection and
                        // scroll are cleared because every later index has shifted down by one.
                        refreshWaypoints();
                        selectedIndex = -1;
                        scrollOffset = 0;
                    }
                }
        ));

        // ТЕЛЕПОРТ (только в творческом режиме или для OP)
        var client = class_310.method_1551();
        // Evaluated once while the buttons are built, so the Teleport button's flag reflects
        // field_1724 as it was then, not as it is on each click.
        boolean canTeleport = client.field_1724 != null &&
                (client.field_1724.method_7337() || client.field_1724.method_5687(2));

        class_4185 teleportBtn = this.method_25411(new class_4185(
                centerX + 10, btnY, 100, 20,
                new class_2585("Teleport"),
                b -> {
                    if (selectedIndex >= 0 && selectedIndex < waypoints.size()) {
                        Waypoint wp = waypoints.get(selectedIndex);
                        if (client.field_1724 != null) {
                            // The position is set through field_1724 first. Players who pass
                            // method_5687(2) also send an /execute command that names the
                            // waypoint's dimension.
                            client.field_1724.method_30634(wp.x, wp.y, wp.z);
                            // Для OP телепорт делает сервер, в измерение метки
                            if (client.field_1724.method_5687(2)) {
                                // Locale.ROOT keeps a dot as the decimal separator so the
                                // command's numbers parse in any client locale; x = 12.5 formats
                                // as 12.500000, never 12,500000.
                                client.field_1724.method_3142(String.format(Locale.ROOT,
                                        "/execute in %s run tp @s %f %f %f", wp.dimension, wp.x, wp.y, wp.z));
                            }
                        }
                        // Same call the Close button makes, reached whenever a valid row is
                        // selected, even if field_1724 was null.
                        this.method_25419();
                    }
                }
        ));
        // canTeleport is stored on the button after creation; the click handler itself does not
        // check canTeleport again.
        teleportBtn.field_22763 = canTeleport;

        // ЗАКРЫТЬ
        this.method_25411(new class_4185(
                field_22789 - 100, btnY, 90, 20,
                new class_2585("Close"),
                b -> this.method_25419()
        ));
    }

    private void refreshWaypoints() {
        // getAllWaypoints returns a new ArrayList, so indices here stay stable while the screen is
        // open and later changes elsewhere appear only after the next refresh.
        this.waypoints = WaypointManager.getAllWaypoints();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        animation += 0.005f;
        if (animation > 1f) animation -= 1f;

        // Анимированный фон
        int color1 = Color.HSBtoRGB(animation, 0.6f, 0.15f);
        // The second hue sits half a cycle away and is slightly darker (brightness 0.10 against
        // 0.15), giving a two-colour gradient.
        int color2 = Color.HSBtoRGB((animation + 0.5f) % 1f, 0.6f, 0.10f);

        // Each one-pixel row i blends color1 into color2 by i / field_22790. With a height of 200,
        // row 50 uses 75% color1 and 25% color2. Channels are split by shifting and rejoined with
        // alpha forced to 0xFF.
        for (int i = 0; i < field_22790; i++) {
            float ratio = (float) i / field_22790;
            int r = (int) (((color1 >> 16) & 0xFF) * (1 - ratio) + ((color2 >> 16) & 0xFF) * ratio);
            int g = (int) (((color1 >> 8) & 0xFF) * (1 - ratio) + ((color2 >> 8) & 0xFF) * ratio);
            int b = (int) ((color1 & 0xFF) * (1 - ratio) + (color2 & 0xFF) * ratio);
            method_25294(matrices, 0, i, field_22789, i + 1, 0xFF000000 | (r << 16) | (g << 8) | b);
        }

        // Заголовок
        String titleText = "Brightfield_Team Waypoints - List";
        int titleWidth = field_22793.method_1727(titleText);

        int glow = Color.HSBtoRGB(animation, 0.8f, 0.8f);
        // The title is drawn three times in dark grey, shifted diagonally by -1, 0 and +1, and
        // then once more in the cycling glow colour at the unshifted position.
        for (int i = -1; i <= 1; i++) {
            field_22793.method_1729(matrices, titleText, field_22789 / 2 - titleWidth / 2 + i, 10 + i, 0x333333);
        }
        field_22793.method_1729(matrices, titleText, field_22789 / 2 - titleWidth / 2, 10, glow);

        // Список меток
        int listX = 10;
        int listY = 40;
        int listWidth = field_22789 - 20;
        int listHeight = field_22790 - 100;

        // Two nested calls give a 1-unit black edge outside a 1-unit grey edge around the list
        // area. The area leaves 40 at the top for the title and 60 at the bottom for the count and
        // buttons.
        method_25294(matrices, listX - 2, listY - 2, listX + listWidth + 2, listY + listHeight + 2, 0xFF000000);
        method_25294(matrices, listX - 1, listY - 1, listX + listWidth + 1, listY + listHeight + 1, 0xFF444444);

        // Получаем позицию игрока
        var client = class_310.method_1551();
        // If field_1724 is null, distances are measured from the origin.
        double playerX = 0, playerY = 0, playerZ = 0;
        if (client.field_1724 != null) {
            playerX = client.field_1724.method_23317();
            playerY = client.field_1724.method_23318();
            playerZ = client.field_1724.method_23321();
        }

        // Integer division drops a partial last row: a listHeight of 310 gives 12 rows. The loop
        // also stops early once the list runs out.
        int visibleItems = listHeight / ITEM_HEIGHT;
        for (int i = 0; i < visibleItems; i++) {
            int index = i + scrollOffset;
            if (index >= waypoints.size()) break;

            Waypoint wp = waypoints.get(index);
            int itemY = listY + i * ITEM_HEIGHT;

            if (selectedIndex == index) {
                method_25294(matrices, listX, itemY, listX + listWidth, itemY + ITEM_HEIGHT, 0xFF3366CC);
            }

            // Вычисляем дистанцию
            double distance = wp.getDistance(playerX, playerY, playerZ);
            String text = String.format("%s (%.0f, %.0f, %.0f) - %.0f blocks",
                    wp.name, wp.x, wp.y, wp.z, distance);

            // ORing in 0xFF000000 forces full alpha, so GREEN 0x00FF00 becomes 0xFF00FF00.
            field_22793.method_1729(matrices, text, listX + 5, itemY + 7, wp.color.colorHex | 0xFF000000);
        }

        // Информация
        String countText = "Total: " + waypoints.size() + " waypoints";
        field_22793.method_1729(matrices, countText, 10, field_22790 - 40, 0xFFFFFF);

        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Uses the same visible-row count as method_25394: 20 waypoints with 12 rows gives
        // maxScroll 8. amount is subtracted and truncated toward zero, so a positive amount moves
        // toward the start and any |amount| below 1 does not scroll.
        int maxScroll = Math.max(0, waypoints.size() - (field_22790 - 100) / ITEM_HEIGHT);
        scrollOffset -= (int) amount;
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) { // левая кнопка
            int listX = 10, listY = 40;
            int listHeight = field_22790 - 100;

            if (mouseX >= listX && mouseX <= field_22789 - 20 && mouseY >= listY && mouseY <= listY + listHeight) {
                // The row comes from the offset below the list top: mouseY 90 gives (90 - 40) / 25
                // = row 2, plus scrollOffset. Clicks past the last waypoint fall through to super.
                int itemIndex = (int) ((mouseY - listY) / ITEM_HEIGHT);
                int actualIndex = itemIndex + scrollOffset;

                if (actualIndex >= 0 && actualIndex < waypoints.size()) {
                    selectedIndex = actualIndex;
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
