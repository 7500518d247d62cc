/*
 * Mod Menu integration whose config screen factory is null, so no settings screen is provided.
 */
package de.cytarex.ruler;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class RulerModMenuEntry implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return null;
    }
}
