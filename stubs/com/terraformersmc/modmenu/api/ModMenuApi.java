package com.terraformersmc.modmenu.api;

/** Stand-in for the mod-list library's entrypoint type ("modmenu" in fabric.mod.json). */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
