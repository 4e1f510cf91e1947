// Stand-in for Fabric API's server tick events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.*;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike Fabric API, where END_SERVER_TICK is an Event, not this class.
 */
public final class ServerTickEvents {
    public static final ServerTickEvents END_SERVER_TICK = new ServerTickEvents();

    private final List<EndTick> listeners = new ArrayList<>();

    public void register(EndTick listener) { listeners.add(listener); }
    public EndTick invoker() { return server -> listeners.forEach(listener -> listener.onEndTick(server)); }

    public interface EndTick { void onEndTick(MinecraftServer server); }
}
