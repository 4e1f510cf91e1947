/*
 * Runs the mod through the launcher and checks what it prints. On the server side the primed TNT
 * explodes at tick 1 and each listed TNT block then explodes on a later tick until none are left.
 * On the client side only the first explosion happens and the block stays. The last test calls
 * handleExplosion directly: it acts once per entity until onTickEnd and keeps the TNT block under
 * the entity.
 */
package com.mitanex;

import static com.mitanex.TntBfsOptimizer.*;
import static org.junit.Assert.*;

import java.io.*;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.Test;

public class MitaNexTest {

    /**
     * Points System.out at a buffer before launching, so everything the whole run prints comes
     * back as one string.
     */
    private static String start(String... args) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Knot.main(args);
        return printed.toString();
    }

    @Test
    public void serverPrimesNearTntAndResetsEachTick() throws Exception {
        // (?s) lets .* skip the startup lines before "active."; [1-3]\d accepts ticks 10 to 39 for
        // the second explosion, and [2-5]\d accepts ticks 20 to 59 for the third.
        assertTrue(start("server", "1,0,0", "5,0,0").matches("(?s).*active\\.\ntick 1: explosion at 0.5 0.0 0.5 power 4.0\n"
                + "tick [1-3]\\d: explosion at 1.5 0.0 0.5 power 4.0\ntick [2-5]\\d: explosion at 5.5 0.0 0.5 power 4.0\nTNT blocks left: 0\n"));
    }

    @Test
    public void clientStaysVanilla() throws Exception {
        // With client as the side, the world is client-side and the block at 1,0,0 is still there
        // at the end.
        assertTrue(start("client", "1,0,0").endsWith("Client initialized.\n"
                + "tick 1: explosion at 0.5 0.0 0.5 power 4.0\nTNT blocks left: 1\n"));
    }

    @Test
    public void oncePerTickAndNotOwnBlock() {
        class_1937 world = new class_1937(false);
        world.blocks.put(new class_2338(0, 0, 0), class_2246.field_10375);
        class_1541 tnt = new class_1541(world, 0.5, 0, 0.5, null);
        // The second call in the same tick returns false.
        assertTrue(handleExplosion(tnt, world));
        assertFalse(handleExplosion(tnt, world));
        // The TNT block at 0,0,0 under the entity is kept.
        assertEquals(1, world.blocks.size());
        onTickEnd();
        assertTrue(handleExplosion(tnt, world));
    }
}
