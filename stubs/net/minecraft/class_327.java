// Stand-in for Minecraft's TextRenderer: "draws" by printing the text, where it lands and its colour.
package net.minecraft;

public class class_327 {

    public void method_1720(class_4587 matrices, String text, float x, float y, int color) {
        method_1729(matrices, text, x, y, color);
    }

    public void method_1729(class_4587 matrices, String text, float x, float y, int color) {
        float scale = matrices.scale();
        System.out.println("text \"" + text + "\" " + Math.round(x * scale) + "," + Math.round(y * scale)
                + (scale == 1 ? "" : " scale " + scale) + String.format(" color %06X", color & 0xFFFFFF));
    }

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
