/*
 * Drives the client-side stage effect in two ways: a Satin-managed grayscale post shader gated by
 * a static flag, and a dimmed full-screen quad drawn directly. initShader registers the render
 * hook, and enableShader and disableShader then only flip shaderEnabled and set the Intensity
 * uniform, which the hook uses each frame. renderFlashingOverlay does not depend on that state,
 * and the caller uses it when the shader path is unavailable.
 */
package ru.prinetec.zona;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1041;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.ladysnake.satin.api.event.ShaderEffectRenderCallback;
import org.ladysnake.satin.api.managed.ManagedShaderEffect;
import org.ladysnake.satin.api.managed.ShaderEffectManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZonaShaderEffect {
    private static final Logger LOGGER = LoggerFactory.getLogger("zona_effect");
    private static final class_310 client = class_310.method_1551();
    
    private static final ManagedShaderEffect GRAYSCALE_SHADER = ShaderEffectManager.getInstance()
        .manage(class_2960.method_60655("zona", "shaders/post/grayscale.json"));
    
    /**
     * The render hook reads this every frame; while it is false the grayscale pass is skipped
     * entirely.
     */
    private static boolean shaderEnabled = false;
    private static int currentStage = 0;
    
    public static void initShader() {
        ShaderEffectRenderCallback.EVENT.register(tickDelta -> {
            if (shaderEnabled) {
                GRAYSCALE_SHADER.render(tickDelta);
            }
        });
        
        LOGGER.info("Zona shader effect initialized with Satin");
    }
    
    public static void enableShader(int stage) {
        shaderEnabled = true;
        currentStage = stage;
        
        float intensity = 0.5f;
        // Stage 2 gives 0.7 and stage 3 gives 0.9; every other stage, including 0 or values above
        // 3, keeps 0.5.
        if (stage == 2) intensity = 0.7f;
        if (stage == 3) intensity = 0.9f;
        
        // A failure to set the uniform is logged and swallowed, and shaderEnabled stays true
        // anyway.
        try {
            GRAYSCALE_SHADER.setUniformValue("Intensity", intensity);
        } catch (Exception e) {
            LOGGER.error("Failed to set shader intensity", e);
        }
    }
    
    public static void disableShader() {
        shaderEnabled = false;
    }
    
    public static void renderFlashingOverlay(class_4587 matrixStack, int stage) {
        if (client == null || client.method_22683() == null) return;
        
        class_1041 window = client.method_22683();
        int width = window.method_4486();
        int height = window.method_4502();
        
        // Depth testing and depth writes are off so the quad is neither hidden by the depth buffer
        // nor written into it, and default blending lets alpha darken the scene instead of
        // covering it.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        
        class_289 tessellator = class_289.method_1348();
        class_287 bufferBuilder = tessellator.method_60827(
            class_293.class_5596.field_27382,
            class_290.field_1576
        );
        
        float r = 0.1f;
        float g = 0.1f;
        float b = 0.1f;
        float alpha = 0.5f;
        
        // At stage 3 the near-black colour covers 80% of each pixel, against 50% at stage 1 or any
        // stage other than 2 and 3.
        if (stage == 2) alpha = 0.65f;
        if (stage == 3) alpha = 0.8f;
        
        bufferBuilder.method_22912(0, height, 0.0F).method_22915(r, g, b, alpha);
        bufferBuilder.method_22912(width, height, 0.0F).method_22915(r, g, b, alpha);
        bufferBuilder.method_22912(width, 0, 0.0F).method_22915(r, g, b, alpha);
        bufferBuilder.method_22912(0, 0, 0.0F).method_22915(r, g, b, alpha);
        
        class_286.method_43433(bufferBuilder.method_60800());
        
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }
}
