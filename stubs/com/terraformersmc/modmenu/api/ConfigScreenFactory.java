package com.terraformersmc.modmenu.api;

/** Stand-in for the mod-list library's config screen factory; there are no screens here to create. */
public interface ConfigScreenFactory<S> {
}
