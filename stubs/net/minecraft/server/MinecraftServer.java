// Stand-in for Minecraft's server: args are the side, then TNT blocks.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    /**
     * Unlike Minecraft's server main, builds a world from the arguments, primes one TNT with fuse
     * 1, and ticks only until no entity remains.
     */
    public static void main(String[] args) {
        class_1937 world = new class_1937(args[0].equals("client"));
        for (int i = 1; i < args.length; i++) {
            Scanner xyz = new Scanner(args[i]).useDelimiter(",");
            world.blocks.put(new class_2338(xyz.nextInt(), xyz.nextInt(), xyz.nextInt()), class_2246.field_10375);
        }
        class_1541 tnt = new class_1541(world, 0.5, 0, 0.5, null);
        tnt.method_6967(1);
        world.method_8649(tnt);
        MinecraftServer server = new MinecraftServer();
        while (!world.entities.isEmpty()) {
            world.tick++;
            for (class_1541 entity : List.copyOf(world.entities)) entity.tick();
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        }
        System.out.println("TNT blocks left: " + world.blocks.size());
    }
}
