// Stand-in for Satin's ShaderEffectRenderCallback: post effects render here each frame.
package org.ladysnake.satin.api.event;

import net.fabricmc.fabric.api.event.Event;

public interface ShaderEffectRenderCallback {
    Event<ShaderEffectRenderCallback> EVENT = new Event<>(ShaderEffectRenderCallback.class);

    void renderShaderEffects(float tickDelta);
}
