// Stand-in for Minecraft's MinecraftClient: holds the player, the world, the text renderer and the open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public class_437 currentScreen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        // Unlike Minecraft, skips the old screen's removed().
        currentScreen = screen;
        if (screen != null) {
            // GUI-размер окна по умолчанию
            screen.init(this, 427, 240);
        }
    }
}
