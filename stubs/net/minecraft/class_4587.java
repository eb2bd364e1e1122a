// Stand-in for Minecraft's MatrixStack: keeps only a stack of scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<Float> scales = new ArrayDeque<>();

    public class_4587() {
        scales.push(1f);
    }

    public void method_22903() {
        scales.push(scales.peek());
    }

    public void method_22905(float x, float y, float z) {
        // Only x is applied here. Minecraft scales along all three axes.
        scales.push(scales.pop() * x);
    }

    public void method_22909() {
        scales.pop();
    }

    public float scale() {
        return scales.peek();
    }
}
