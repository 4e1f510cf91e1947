/*
 * Client-side entry point whose only work is writing one info line to the shared MitaNexMod logger
 * at client startup.
 */
package com.mitanex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MitaNexClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MitaNexMod.LOGGER.info("[TNT Optimizer] Client initialized.");
    }
}
