/*
 * Hub screen with four stacked buttons around the screen center. Three of them replace the current
 * screen, through field_22787.method_1507, with a freshly built AddWaypointScreen,
 * WaypointListScreen or SettingsScreen. The fourth calls method_25419. Each frame draws a vertical
 * two-color gradient whose hue drifts, then a shadowed title in a matching color, then the buttons
 * through super.
 */
package com.welrelix.waypoints.client.screen;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2585;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class MainMenuScreen extends class_437 {
    
    /**
     * At 0.003 per frame a hue cycle takes about 333 frames, slower than the add screen's drift.
     */
    private float animation = 0;
    
    public MainMenuScreen() {
        super(new class_2585("Waypoints Menu"));
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        
        // Кнопка добавления
        this.method_25411(new class_4185(centerX - 100, centerY - 40, 200, 20, new class_2585("+ Add Waypoint"), button -> {
            this.field_22787.method_1507(new AddWaypointScreen());
        }));
        
        // Кнопка списка
        this.method_25411(new class_4185(centerX - 100, centerY - 10, 200, 20, new class_2585("List Waypoints"), button -> {
            this.field_22787.method_1507(new WaypointListScreen());
        }));
        
        // Кнопка настроек
        this.method_25411(new class_4185(centerX - 100, centerY + 20, 200, 20, new class_2585("Settings"), button -> {
            this.field_22787.method_1507(new SettingsScreen());
        }));
        
        // Кнопка закрытия
        this.method_25411(new class_4185(centerX - 100, centerY + 60, 200, 20, new class_2585("Close"), button -> {
            this.method_25419();
        }));
    }
    
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        animation += 0.003f;
        if (animation > 1.0f) animation -= 1.0f;
        
        int color1 = Color.HSBtoRGB(animation, 0.4f, 0.12f);
        // The second color is half a turn of hue away and darker, as on the add screen but with
        // lower saturation.
        int color2 = Color.HSBtoRGB((animation + 0.5f) % 1.0f, 0.4f, 0.08f);
        
        for (int i = 0; i < this.field_22790; i++) {
            float ratio = (float) i / this.field_22790;
            int r = (int)((color1 >> 16 & 0xFF) * (1 - ratio) + (color2 >> 16 & 0xFF) * ratio);
            int g = (int)((color1 >> 8 & 0xFF) * (1 - ratio) + (color2 >> 8 & 0xFF) * ratio);
            int b = (int)((color1 & 0xFF) * (1 - ratio) + (color2 & 0xFF) * ratio);
            this.method_25294(matrices, 0, i, this.field_22789, i + 1, 0xFF000000 | (r << 16) | (g << 8) | b);
        }
        
        String title = "Brightfield_Team Waypoints";
        int titleWidth = this.field_22793.method_1727(title);
        
        // The title uses the same hue as the top of the gradient at a much higher brightness, so
        // the two drift together.
        int glowColor = Color.HSBtoRGB(animation, 0.6f, 0.7f);
        // Dark copies are drawn at (-1,-1), (0,0) and (1,1). Only the two diagonal ones show
        // around the bright title drawn over them at (0,0).
        for (int i = -1; i <= 1; i++) {
            this.field_22793.method_1729(matrices, title, this.field_22789 / 2 - titleWidth / 2 + i, 30 + i, 0x333333);
        }
        this.field_22793.method_1729(matrices, title, this.field_22789 / 2 - titleWidth / 2, 30, glowColor);
        
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
