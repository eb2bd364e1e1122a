// Stand-in for Minecraft's Screen (with DrawableHelper's fill): holds widgets, hands them clicks, Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    protected final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_339> buttons = new ArrayList<>();

    /**
     * This stub ignores the title, which Minecraft stores on the screen.
     */
    protected class_437(class_2561 title) {
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        field_22786.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_25411(T button) {
        buttons.add(button);
        field_22786.add(button);
        return button;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_339 button : buttons) {
            button.method_25394(matrices, mouseX, mouseY, delta);
        }
    }

    /**
     * This body is empty here, where Minecraft draws the screen background.
     */
    public void method_25420(class_4587 matrices) {
    }

    public boolean method_25421() {
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 element : field_22786) {
            if (element.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This stub draws nothing, where Minecraft fills the rectangle with the colour.
     */
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
    }
}
