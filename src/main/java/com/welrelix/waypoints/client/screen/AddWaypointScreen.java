/*
 * Form for creating a waypoint. It has a name field, three coordinate fields pre-filled with the
 * player's rounded position, a row of color buttons, and Add and Cancel buttons. Add parses the
 * fields, tags the waypoint with the current dimension and hands it to WaypointManager, then
 * closes; unparsable coordinates leave the screen open with nothing saved. Each frame paints a
 * drifting gradient, labels and frames behind the fields. The key, character and click handlers
 * offer input to the four text fields in a fixed order before the default handling.
 */
package com.welrelix.waypoints.client.screen;

import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointColor;
import com.welrelix.waypoints.data.WaypointManager;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class AddWaypointScreen extends class_437 {
    
    /**
     * The four text fields are created in method_25426 and then read by addWaypoint, the render
     * method and the input handlers, so all of them depend on that method having run first.
     */
    private class_342 nameField;
    private class_342 xField;
    private class_342 yField;
    private class_342 zField;
    /**
     * Each new screen starts at RED, while a rerun of method_25426 on the same instance keeps the
     * earlier choice. The color buttons only overwrite this field; nothing else reads it until Add
     * is pressed.
     */
    private WaypointColor selectedColor = WaypointColor.RED;
    /**
     * Background hue between 0 and 1, advanced once per rendered frame, so its speed follows the
     * frame rate.
     */
    private float animation = 0;
    
    public AddWaypointScreen() {
        super(new class_2585("Add Waypoint"));
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        class_310 client = class_310.method_1551();
        
        // Поле имени
        this.nameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, 40, 200, 20, new class_2585("Name"));
        // The name is capped at 32 characters and starts as "Waypoint".
        this.nameField.method_1880(32);
        this.nameField.method_1852("Waypoint");
        // Besides being added to field_22786, the field is drawn and fed input explicitly by this
        // class's own overrides further down.
        this.field_22786.add(this.nameField);
        
        // Координаты по умолчанию - текущая позиция игрока
        double playerX = 0, playerY = 0, playerZ = 0;
        if (client.field_1724 != null) {
            playerX = client.field_1724.method_23317();
            playerY = client.field_1724.method_23318();
            playerZ = client.field_1724.method_23321();
        }
        
        // Поля координат
        this.xField = new class_342(this.field_22793, this.field_22789 / 2 - 150, 80, 100, 20, new class_2585("X"));
        // "%.0f" rounds to the nearest whole number, so 64.7 becomes "65". The saved coordinate
        // therefore snaps to a whole value unless the user edits it.
        this.xField.method_1852(String.format("%.0f", playerX));
        this.field_22786.add(this.xField);
        
        this.yField = new class_342(this.field_22793, this.field_22789 / 2 - 25, 80, 100, 20, new class_2585("Y"));
        this.yField.method_1852(String.format("%.0f", playerY));
        this.field_22786.add(this.yField);
        
        this.zField = new class_342(this.field_22793, this.field_22789 / 2 + 100, 80, 100, 20, new class_2585("Z"));
        this.zField.method_1852(String.format("%.0f", playerZ));
        this.field_22786.add(this.zField);
        
        // Кнопки выбора цвета
        int colorButtonX = this.field_22789 / 2 - 110;
        int colorButtonY = 120;
        
        // The row grows by 50 units per WaypointColor constant, starting 110 left of center, so
        // its width depends on how many colors the enum has.
        for (int i = 0; i < WaypointColor.values().length; i++) {
            WaypointColor color = WaypointColor.values()[i];
            int btnX = colorButtonX + i * 50;
            // color is a new local on each pass, so every button's lambda captures its own
            // constant.
            this.method_25411(new class_4185(btnX, colorButtonY, 40, 20, new class_2585(color.displayName), button -> {
                this.selectedColor = color;
            }));
        }
        
        // Кнопки подтверждения
        this.method_25411(new class_4185(this.field_22789 / 2 - 105, this.field_22790 - 60, 100, 20, new class_2585("Add"), button -> {
            this.addWaypoint();
        }));
        
        this.method_25411(new class_4185(this.field_22789 / 2 + 5, this.field_22790 - 60, 100, 20, new class_2585("Cancel"), button -> {
            this.method_25419();
        }));
    }
    
    /**
     * An empty name falls back to "Waypoint". Each coordinate must parse with Double.parseDouble,
     * which also accepts forms like "1e3" and surrounding spaces. If any of the three fails, the
     * NumberFormatException ends the method before anything is stored or closed.
     */
    private void addWaypoint() {
        try {
            String name = this.nameField.method_1882();
            if (name.isEmpty()) {
                name = "Waypoint";
            }
            
            double x = Double.parseDouble(this.xField.method_1882());
            double y = Double.parseDouble(this.yField.method_1882());
            double z = Double.parseDouble(this.zField.method_1882());
            
            class_310 client = class_310.method_1551();
            // Used when field_1687 is null; otherwise the dimension comes from the current world
            // so the waypoint matches what HUDRenderer looks up.
            String dimension = "minecraft:overworld";
            if (client.field_1687 != null) {
                dimension = client.field_1687.method_27983().method_29177().toString();
            }
            
            // Reached only when all three coordinates parsed, so a waypoint is never stored with
            // partial coordinates.
            Waypoint waypoint = new Waypoint(name, x, y, z, dimension, this.selectedColor);
            WaypointManager.addWaypoint(waypoint);
            
            this.method_25419();
        } catch (NumberFormatException e) {
            // Неверный формат координат
        }
    }
    
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // At 0.005 per frame a full hue cycle takes 200 frames, about 3.3 seconds at 60 frames per
        // second.
        animation += 0.005f;
        if (animation > 1.0f) animation -= 1.0f;
        
        // Анимированный фон
        int color1 = Color.HSBtoRGB(animation, 0.6f, 0.15f);
        // The second color uses the opposite hue, half a turn away and wrapped into range, and is
        // slightly darker than the first.
        int color2 = Color.HSBtoRGB((animation + 0.5f) % 1.0f, 0.6f, 0.1f);
        
        // One 1-unit row per screen line, with each channel mixed linearly between the two colors
        // and alpha forced opaque. Row 0 is pure color1, and a row a quarter of the way down is
        // 75% color1 and 25% color2.
        for (int i = 0; i < this.field_22790; i++) {
            float ratio = (float) i / this.field_22790;
            int r = (int)((color1 >> 16 & 0xFF) * (1 - ratio) + (color2 >> 16 & 0xFF) * ratio);
            int g = (int)((color1 >> 8 & 0xFF) * (1 - ratio) + (color2 >> 8 & 0xFF) * ratio);
            int b = (int)((color1 & 0xFF) * (1 - ratio) + (color2 & 0xFF) * ratio);
            this.method_25294(matrices, 0, i, this.field_22789, i + 1, 0xFF000000 | (r << 16) | (g << 8) | b);
        }
        
        String titleText = "Brightfield_Team Waypoints - Add";
        int titleWidth = this.field_22793.method_1727(titleText);
        this.field_22793.method_1729(matrices, titleText, this.field_22789 / 2 - titleWidth / 2, 20, 0xFFFFFF);
        
        // Подписи
        this.field_22793.method_1729(matrices, "Name:", this.field_22789 / 2 - 100, 30, 0xFFFFFF);
        this.field_22793.method_1729(matrices, "X:", this.field_22789 / 2 - 180, 85, 0xFFFFFF);
        this.field_22793.method_1729(matrices, "Y:", this.field_22789 / 2 - 55, 85, 0xFFFFFF);
        this.field_22793.method_1729(matrices, "Z:", this.field_22789 / 2 + 70, 85, 0xFFFFFF);
        this.field_22793.method_1729(matrices, "Color:", this.field_22789 / 2 - 150, 110, 0xFFFFFF);
        
        // Рамки для полей
        method_25294(matrices, this.field_22789 / 2 - 102, 39, this.field_22789 / 2 + 102, 61, 0xFF000000);
        method_25294(matrices, this.field_22789 / 2 - 101, 40, this.field_22789 / 2 + 101, 60, 0xFF444444);
        
        method_25294(matrices, this.field_22789 / 2 - 152, 79, this.field_22789 / 2 - 48, 101, 0xFF000000);
        method_25294(matrices, this.field_22789 / 2 - 151, 80, this.field_22789 / 2 - 49, 100, 0xFF444444);
        
        method_25294(matrices, this.field_22789 / 2 - 27, 79, this.field_22789 / 2 + 77, 101, 0xFF000000);
        method_25294(matrices, this.field_22789 / 2 - 26, 80, this.field_22789 / 2 + 76, 100, 0xFF444444);
        
        method_25294(matrices, this.field_22789 / 2 + 98, 79, this.field_22789 / 2 + 202, 101, 0xFF000000);
        method_25294(matrices, this.field_22789 / 2 + 99, 80, this.field_22789 / 2 + 201, 100, 0xFF444444);
        
        // super draws the buttons; the four text fields are drawn afterwards, on top, by the
        // explicit calls that follow.
        super.method_25394(matrices, mouseX, mouseY, delta);
        
        this.nameField.method_25394(matrices, mouseX, mouseY, delta);
        this.xField.method_25394(matrices, mouseX, mouseY, delta);
        this.yField.method_25394(matrices, mouseX, mouseY, delta);
        this.zField.method_25394(matrices, mouseX, mouseY, delta);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Short-circuit order: the first field that consumes the key ends the chain, so later
        // fields and the default handler never see it.
        if (this.nameField.method_25404(keyCode, scanCode, modifiers) ||
            this.xField.method_25404(keyCode, scanCode, modifiers) ||
            this.yField.method_25404(keyCode, scanCode, modifiers) ||
            this.zField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (this.nameField.method_25400(chr, modifiers) ||
            this.xField.method_25400(chr, modifiers) ||
            this.yField.method_25400(chr, modifiers) ||
            this.zField.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks follow the same order: the first field that reports the click as handled stops
        // the others from receiving it.
        if (this.nameField.method_25402(mouseX, mouseY, button) ||
            this.xField.method_25402(mouseX, mouseY, button) ||
            this.yField.method_25402(mouseX, mouseY, button) ||
            this.zField.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
