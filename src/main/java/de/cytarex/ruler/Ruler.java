/*
 * Common entry point that only logs one message at startup; its MOD_ID also namespaces the client
 * key category and HUD identifiers.
 */
package de.cytarex.ruler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Ruler implements ModInitializer {
    public static final String MOD_ID = "ruler";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[Ruler] Initialized.");
    }
}
