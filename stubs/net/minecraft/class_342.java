// Stand-in for Minecraft's TextFieldWidget: focused by a click inside it, takes typed characters and Backspace.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = isInside(mouseX, mouseY);
        return focused;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        // This stub appends at the end and accepts any character. Minecraft inserts at the cursor
        // and drops characters that are invalid in chat.
        if (text.length() < maxLength) {
            text += chr;
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // This stub handles Backspace only, removing the last character. Minecraft also handles
        // Delete, arrows and selection around the cursor.
        if (!focused || keyCode != 259) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        System.out.println("field \"" + text + "\" " + box() + (focused ? " focused" : ""));
    }
}
