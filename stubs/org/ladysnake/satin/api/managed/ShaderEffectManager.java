// Stand-in for Satin's ShaderEffectManager.
package org.ladysnake.satin.api.managed;

import net.minecraft.class_2960;

public class ShaderEffectManager {
    private static final ShaderEffectManager INSTANCE = new ShaderEffectManager();

    public static ShaderEffectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Satin, the effect is not tracked for reloads.
     */
    public ManagedShaderEffect manage(class_2960 location) {
        return new ManagedShaderEffect(location);
    }
}
