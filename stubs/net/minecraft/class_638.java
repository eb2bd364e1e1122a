// Stand-in for Minecraft's ClientWorld: only the key of its dimension.
package net.minecraft;

public class class_638 {
    private final class_5321 registryKey;

    public class_638(class_5321 registryKey) {
        this.registryKey = registryKey;
    }

    public class_5321 method_27983() {
        return registryKey;
    }
}
