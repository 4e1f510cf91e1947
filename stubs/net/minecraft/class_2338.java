// Stand-in for Minecraft's block position.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * The layout differs from Minecraft's masked 26/12/26-bit packing, so the values don't match
     * real keys.
     */
    public long method_10063() { return ((long) method_10263 << 42) + ((long) method_10264 << 21) + method_10260; }

    public class_2338 method_10062() { return this; }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263 + direction.x, method_10264 + direction.y, method_10260 + direction.z);
    }
}
