/*
 * Settings screen that edits ConfigManager's static fields directly. Two toggle buttons flip
 * hudEnabled and arrowGlow, and three sliders set arrowScale, hudX and hudY. Each change calls
 * ConfigManager.saveConfig at once. HUDRenderer reads the same fields every frame, so changes take
 * effect without reopening anything. Back returns to a new MainMenuScreen.
 */
package com.welrelix.waypoints.client.screen;

import com.welrelix.waypoints.config.ConfigManager;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2585;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class SettingsScreen extends class_437 {
    
    public SettingsScreen() {
        super(new class_2585("Settings"));
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        
        // Кнопка включения/выключения HUD
        this.method_25411(new class_4185(centerX - 100, centerY - 80, 200, 20, new class_2585("HUD: " + (ConfigManager.hudEnabled ? "ON" : "OFF")), button -> {
            // Flip, save, then relabel from the new value, so the button text always matches what
            // was just saved.
            ConfigManager.hudEnabled = !ConfigManager.hudEnabled;
            ConfigManager.saveConfig();
            button.method_25355(new class_2585("HUD: " + (ConfigManager.hudEnabled ? "ON" : "OFF")));
        }));
        
        // Кнопка анимации стрелки
        this.method_25411(new class_4185(centerX - 100, centerY - 50, 200, 20, new class_2585("Arrow Glow: " + (ConfigManager.arrowGlow ? "ON" : "OFF")), button -> {
            ConfigManager.arrowGlow = !ConfigManager.arrowGlow;
            ConfigManager.saveConfig();
            button.method_25355(new class_2585("Arrow Glow: " + (ConfigManager.arrowGlow ? "ON" : "OFF")));
        }));
        
        // Слайдер размера стрелки
        this.method_25411(new CustomSlider(centerX - 100, centerY - 20, 200, 20, "Arrow Size", ConfigManager.arrowScale, 0.5, 20.0, value -> {
            ConfigManager.arrowScale = value.floatValue();
            ConfigManager.saveConfig();
        }));
        
        // Слайдер позиции X
        this.method_25411(new CustomSlider(centerX - 100, centerY + 10, 200, 20, "Pos X", ConfigManager.hudX, 0, 500, value -> {
            // Rounded to the nearest integer, so 123.6 becomes 124.
            ConfigManager.hudX = (int) Math.round(value);
            ConfigManager.saveConfig();
        }));
        
        // Слайдер позиции Y
        this.method_25411(new CustomSlider(centerX - 100, centerY + 40, 200, 20, "Pos Y", ConfigManager.hudY, 0, 500, value -> {
            ConfigManager.hudY = (int) Math.round(value);
            ConfigManager.saveConfig();
        }));
        
        // Кнопка назад
        this.method_25411(new class_4185(centerX - 100, centerY + 80, 200, 20, new class_2585("Back"), button -> {
            this.field_22787.method_1507(new MainMenuScreen());
        }));
    }
    
    /**
     * Slider whose field_22753 ratio, from 0 to 1, maps linearly onto min to max and whose label
     * reads "label: value". For example, Arrow Size at ratio 0.5 is 0.5 + 19.5 × 0.5 = 10.25,
     * shown as "10.3".
     */
    private static class CustomSlider extends class_357 {
        private final String label;
        private final Consumer<Double> onValueChange;
        private final double min;
        private final double max;
        
        public CustomSlider(int x, int y, int width, int height, String label, double currentValue, double min, double max, Consumer<Double> onValueChange) {
            // The starting ratio is the current value's fraction of the range, so Pos X at 100 on
            // 0 to 500 starts at 0.2.
            super(x, y, width, height, new class_2585(label + ": " + formatValue(currentValue)), (currentValue - min) / (max - min));
            this.label = label;
            this.min = min;
            this.max = max;
            this.onValueChange = onValueChange;
        }
        
        /**
         * Whole numbers print without decimals and others with one, so 3.0 shows "3" and 2.75
         * shows "2.8".
         */
        private static String formatValue(double value) {
            if (value == (int)value) {
                return String.valueOf((int)value);
            }
            return String.format("%.1f", value);
        }
        
        @Override
        protected void method_25346() {
            // Both overrides derive the value the same way: method_25346 only relabels, and
            // method_25344 passes it to the callback that writes and saves the config.
            double val = min + (max - min) * this.field_22753;
            this.method_25355(new class_2585(label + ": " + formatValue(val)));
        }
        
        @Override
        protected void method_25344() {
            double val = min + (max - min) * this.field_22753;
            onValueChange.accept(val);
        }
    }
    
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // This screen skips the animated gradient used elsewhere. method_25420 runs first so the
        // title and widgets draw over it.
        this.method_25420(matrices);
        
        String title = "Brightfield_Team Waypoints - Settings";
        int titleWidth = this.field_22793.method_1727(title);
        this.field_22793.method_1729(matrices, title, this.field_22789 / 2 - titleWidth / 2, 20, 0xFFFFFF);
        
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
