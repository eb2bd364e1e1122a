// Stand-in for Minecraft's AbstractButtonWidget: a box that takes a left click when active and prints itself.
package net.minecraft;

public abstract class class_339 implements class_364 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    public boolean field_22763 = true;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // This stub prints a line where Minecraft renders the button.
        System.out.println("button \"" + message.getString() + "\" " + box() + (field_22763 ? "" : " inactive"));
    }

    protected String box() {
        return x + "," + y + " " + width + "x" + height;
    }

    protected boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // This stub has no visibility check. Minecraft also requires the widget to be visible and
        // plays a click sound before onClick.
        if (field_22763 && button == 0 && isInside(mouseX, mouseY)) {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected void onClick(double mouseX, double mouseY) {
    }
}
