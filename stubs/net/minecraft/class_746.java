// Stand-in for Minecraft's ClientPlayerEntity: position, yaw, game mode, permission level and chat to the server.
package net.minecraft;

public class class_746 {
    private double x;
    private double y;
    private double z;
    public float field_6031;
    public boolean creative;
    public int permissionLevel;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public boolean method_7337() {
        return creative;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A chat message or command goes to the server; the stand-in prints it. */
    public void method_3142(String message) {
        // Printed only; a /tp here moves nobody.
        System.out.println("chat \"" + message + "\"");
    }
}
