// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public enum class_7867 { field_40891 }

    public final Map<class_2338, class_2246> blocks = new HashMap<>();
    public final List<class_1541> entities = new ArrayList<>();
    private final boolean client;
    public int tick;

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }
    public class_2246 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124); }
    public void method_8649(class_1541 entity) { entities.add(entity); }
    public void method_8650(class_2338 pos, boolean move) { blocks.remove(pos); }

    /**
     * Only prints a line; Minecraft's explosion also breaks blocks, primes TNT and pushes
     * entities.
     */
    public void method_8437(class_1541 source, double x, double y, double z, float power, class_7867 interaction) {
        System.out.println("tick " + tick + ": explosion at " + x + " " + y + " " + z + " power " + power);
    }
}
