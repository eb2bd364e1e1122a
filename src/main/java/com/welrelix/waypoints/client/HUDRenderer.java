/*
 * Draws a one-line waypoint indicator on the HUD each frame: a direction arrow from
 * DirectionUtils, then the waypoint name with a compact distance. Position, scale, glow and on/off
 * state are read from ConfigManager's static fields on every call, so settings changes show at
 * once. WaypointManager picks the waypoint for the current dimension and position. Nothing is
 * drawn when field_1724 or field_1687 is null, the HUD is off, or no waypoint is returned. A
 * static hue, stepped on a wall-clock timer, is kept between frames to cycle the arrow color.
 */
package com.welrelix.waypoints.client;

import com.welrelix.waypoints.config.ConfigManager;
import com.welrelix.waypoints.data.Waypoint;
import com.welrelix.waypoints.data.WaypointManager;
import com.welrelix.waypoints.utils.DirectionUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class HUDRenderer {
    
    /**
     * Hue fed to HSBtoRGB for the glowing arrow, kept between 0 and 1.
     */
    private static float animationOffset = 0;
    private static long lastTime = System.currentTimeMillis();
    
    public static void renderHUD(class_4587 matrixStack, float tickDelta) {
        class_310 client = class_310.method_1551();
        
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        
        // Проверяем, включен ли HUD
        if (!ConfigManager.hudEnabled) {
            return;
        }
        
        // Обновляем анимацию
        long currentTime = System.currentTimeMillis();
        // The hue steps at most once per 50 ms whatever the frame rate, and by 0.02 each time, so
        // a full color cycle takes 50 steps, a little over 2.5 seconds.
        if (currentTime - lastTime > 50) {
            animationOffset += 0.02f;
            // Subtracting 1 instead of resetting to 0 keeps the leftover part of the step, so the
            // cycle stays smooth.
            if (animationOffset > 1.0f) {
                animationOffset -= 1.0f;
            }
            lastTime = currentTime;
        }
        
        // Получаем отображаемый путевой знак
        String dimension = client.field_1687.method_27983().method_29177().toString();
        Waypoint waypoint = WaypointManager.getDisplayedWaypoint(dimension, 
            client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321());
        
        if (waypoint == null) {
            return;
        }
        
        double distance = waypoint.getDistance(client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321());
        String arrow = DirectionUtils.getDirectionArrow(client.field_1724.field_6031, waypoint.x, waypoint.z,
            client.field_1724.method_23317(), client.field_1724.method_23321());
        
        // Форматируем расстояние
        String distanceText;
        // Three formats: 742.6 gives "743", 2400 gives "2.4k", 12345 gives "12k". Values just
        // under a boundary round up in the lower format, so 999.6 shows "1000" and 9999.9 shows
        // "10.0k".
        if (distance < 1000) {
            distanceText = String.format("%.0f", distance);
        } else if (distance < 10000) {
            distanceText = String.format("%.1fk", distance / 1000.0);
        } else {
            distanceText = String.format("%.0fk", distance / 1000.0);
        }
        
        // Создаем цвет для стрелки
        int arrowColor;
        if (ConfigManager.arrowGlow) {
            // Анимация цвета - плавная смена оттенка стрелки
            float brightness = 0.9f;
            arrowColor = Color.HSBtoRGB(animationOffset, 0.8f, brightness);
        } else {
            // Статичный цвет - белый
            arrowColor = 0xFFFFFF;
        }
        
        // Рендерим стрелку и расстояние
        float arrowScale = ConfigManager.arrowScale;
        int leftX = ConfigManager.hudX;
        int topY = ConfigManager.hudY;
        
        // Each method_22903 is matched by a method_22909. The inner pair surrounds only the arrow
        // draw, so the method_22905 scale does not carry over to the text, whose coordinates are
        // unscaled.
        matrixStack.method_22903();
        
        // Рендерим стрелку с масштабированием
        matrixStack.method_22903();
        matrixStack.method_22905(arrowScale, arrowScale, 1.0f);
        
        // Обратное масштабирование для позиции
        int scaledX = (int) (leftX / arrowScale);
        int scaledY = (int) (topY / arrowScale);
        
        // Рендерим только стрелку
        client.field_1772.method_1720(matrixStack, arrow, scaledX, scaledY, arrowColor);
        
        matrixStack.method_22909();
        
        // Текст расстояния без масштабирования
        String waypointText = waypoint.name + " " + distanceText;
        // The label starts 20 units per unit of scale to the right of hudX. For example, scale 1.5
        // gives an offset of 30, so a larger arrow pushes the label further out.
        int textOffset = (int) (20 * arrowScale); // Смещение текста в зависимости от масштаба стрелки
        client.field_1772.method_1720(matrixStack, waypointText, leftX + textOffset, topY, 0xFFFFFF);
        
        matrixStack.method_22909();
    }
}
