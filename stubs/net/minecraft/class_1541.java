// Stand-in for Minecraft's primed TNT.
package net.minecraft;

import java.util.UUID;

public class class_1541 {
    private final class_1937 world;
    private final double x, y, z;
    private final UUID uuid = UUID.randomUUID();
    private int fuse = 80;

    public class_1541(class_1937 world, double x, double y, double z, Object igniter) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_73183() { return world; }
    public int method_6969() { return fuse; }
    public void method_6967(int fuse) { this.fuse = fuse; }

    /**
     * Explodes on client-side worlds too and never moves; Minecraft explodes TNT only server-side
     * and applies motion and gravity.
     */
    public void tick() { if (--fuse > 0) return; world.entities.remove(this); method_6971(); }

    private void method_6971() { world.method_8437(this, x, y, z, 4.0f, class_1937.class_7867.field_40891); }
}
