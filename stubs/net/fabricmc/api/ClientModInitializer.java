package net.fabricmc.api;

/** Stand-in for the mod loader's client entrypoint type ("client" in fabric.mod.json). */
public interface ClientModInitializer {
    void onInitializeClient();
}
