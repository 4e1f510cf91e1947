/*
 * Common entry point that registers a callback running TntBfsOptimizer.onTickEnd after every
 * server tick, which empties that class's per-tick sets, then logs a startup line through the
 * shared logger.
 */
package com.mitanex;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MitaNexMod implements ModInitializer {

    public static final String MOD_ID = "mitanex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> TntBfsOptimizer.onTickEnd());
        LOGGER.info("[TNT Optimizer] Initialized — BFS explosion deduplication active.");
    }
}
