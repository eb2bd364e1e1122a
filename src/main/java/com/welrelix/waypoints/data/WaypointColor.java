/*
 * Fixed palette of five colours, each with a 24-bit RGB value, a Russian display name and a code
 * name. The helpers turn a colour into an ARGB int or normalised float RGB, and fromString maps a
 * constant name back to a colour.
 */
package com.welrelix.waypoints.data;

public enum WaypointColor {
    RED(0xFF0000, "Красный", "RED"),
    GREEN(0x00FF00, "Зелёный", "GREEN"),
    BLUE(0x0000FF, "Синий", "BLUE"),
    YELLOW(0xFFFF00, "Жёлтый", "YELLOW"),
    PURPLE(0xFF00FF, "Фиолетовый", "PURPLE");

    public final int colorHex;
    public final String displayName;
    public final String codeName;

    private WaypointColor(int colorHex, String displayName, String codeName) {
        this.colorHex = colorHex;
        this.displayName = displayName;
        this.codeName = codeName;
    }

    /**
     * Получить цвет в формате ARGB
     */
    public int getARGB(int alpha) {
        // Only the low 8 bits of alpha reach the top byte: getARGB(128) on BLUE gives 0x800000FF.
        return (alpha << 24) | colorHex;
    }

    /**
     * Получить RGB компоненты
     */
    public float[] getRGB() {
        // Each channel is scaled to 0..1, so YELLOW gives {1, 1, 0}.
        float r = ((colorHex >> 16) & 0xFF) / 255f;
        float g = ((colorHex >> 8) & 0xFF) / 255f;
        float b = (colorHex & 0xFF) / 255f;
        return new float[]{r, g, b};
    }

    /**
     * Получить WaypointColor по строковому имени
     */
    public static WaypointColor fromString(String name) {
        try {
            // valueOf matches constant names exactly, so "green" falls back to RED; a null name
            // throws NullPointerException, which this catch does not handle.
            return WaypointColor.valueOf(name);
        } catch (IllegalArgumentException e) {
            return RED;
        }
    }
}
