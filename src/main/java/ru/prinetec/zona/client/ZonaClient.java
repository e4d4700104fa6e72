/*
 * Client entry point that connects server payloads to a timed, escalating screen effect and to
 * border and shader handlers. Each receiver defers its work to the client thread, where it updates
 * static state shared with the tick and HUD callbacks. startEffect sets the stage and the timer.
 * The end-of-tick hook calls advanceEffectStage, which climbs from stage 1 to 3 and finally sends
 * PlayerDeathPayload. The HUD hook draws a blinking overlay only when the shader could not be set
 * up.
 */
package ru.prinetec.zona.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.ladysnake.satin.api.event.ShaderEffectRenderCallback;
import org.ladysnake.satin.api.managed.ManagedShaderEffect;
import org.ladysnake.satin.api.managed.ShaderEffectManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.prinetec.zona.ResourceValidator;
import ru.prinetec.zona.ZonaBorderPayload;
import ru.prinetec.zona.ZonaEffectPayload;
import ru.prinetec.zona.ZonaShaderEffect;
import ru.prinetec.zona.client.render.BorderRenderer;
import ru.prinetec.zona.network.DimensionTransitionPayload;
import ru.prinetec.zona.network.PlayerDeathPayload;
import ru.prinetec.zona.network.ShaderEffectPayload;

public class ZonaClient implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("zona_client");
    /**
     * Zero means no effect is running; 1 to 3 are the timed stages that both the tick and HUD
     * callbacks read.
     */
    private static int currentStage = 0;
    public static final class_2960 ZONA_DEATH_PACKET;
    private static long effectStartTime = 0L;
    /**
     * Durations in milliseconds that must be exceeded before a stage advances; an effect started
     * at stage 1 sends the death payload just over 22 seconds later (10000 + 7000 + 5000 ms).
     */
    private static final long STAGE_1_DURATION = 10000L;
    private static final long STAGE_2_DURATION = 7000L;
    private static final long STAGE_3_DURATION = 5000L;
    /**
     * The blink phase and its last toggle time persist across stages and effects, so a new effect
     * resumes the current phase.
     */
    private static boolean isBlinking = false;
    private static long lastBlinkTime = 0L;
    /**
     * True only if initShader returned without an exception, and never changed afterwards; for the
     * whole session it decides between the shader and the HUD overlay.
     */
    private static boolean shadersWorking = false;
    private static ManagedShaderEffect appliedShader;

    public void onInitializeClient() {
        LOGGER.info("Initializing Zona client");
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> ResourceValidator.validateResources(client.method_1478()));
        ClientPlayNetworking.registerGlobalReceiver(ZonaEffectPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                this.startEffect(payload.stage());
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(ZonaBorderPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                this.handleZonaBorderPayload(payload);
            });
        });

        // A failure here leaves shadersWorking false, so renderZonaEffect takes over drawing the
        // effect.
        try {
            ZonaShaderEffect.initShader();
            shadersWorking = true;
            LOGGER.info("Shader effect initialized successfully");
        } catch (Exception e) {
            LOGGER.error("Failed to initialize shader effect, falling back to direct rendering", e);
            shadersWorking = false;
        }
        ClientPlayNetworking.registerGlobalReceiver(DimensionTransitionPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                this.handleDimensionTransition(payload.entering());
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(ShaderEffectPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                this.applyShaderEffect(payload.shaderPath());
            });
        });
        HudRenderCallback.EVENT.register(this::renderZonaEffect);
        // Stage timing has tick granularity: a transition fires on the first tick after its
        // duration has been exceeded.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (currentStage > 0) {
                this.advanceEffectStage();
            }

        });
    }

    private void handleDimensionTransition(boolean entering) {
        class_310.method_1551().field_1724.method_7353(class_2561.method_30163(entering ? "Entering special dimension" : "Leaving special dimension"), true);
    }

    private void applyShaderEffect(String shaderPath) {
        class_310 client = class_310.method_1551();
        // A payload that arrives while field_1724 is null applies no shader.
        if (client.field_1724 == null) {
            return;
        }
        // One render callback serves every payload; each new payload replaces the applied effect.
        if (appliedShader == null) {
            ShaderEffectRenderCallback.EVENT.register(tickDelta -> appliedShader.render(tickDelta));
        }
        appliedShader = ShaderEffectManager.getInstance().manage(class_2960.method_60654(shaderPath));
    }

    private void handleZonaBorderPayload(ZonaBorderPayload payload) {
        BorderRenderer borderRenderer = BorderRenderer.getInstance();
        switch (payload.action()) {
            case SHOW:
                borderRenderer.setVisible(true);
                break;
            case HIDE:
                borderRenderer.setVisible(false);
                break;
            case ADD_SAFETY_ZONE:
                // An add action that is missing either corner is dropped without touching the
                // renderer.
                if (payload.pos1() != null && payload.pos2() != null) {
                    borderRenderer.addSafetyZone(payload.pos1(), payload.pos2());
                }
        }

    }

    /**
     * Restarts the timer even if an effect is running, so a new packet replaces the current stage.
     * Stage 0 stops ticking and turns the shader off. Stages above 3 never advance and draw no overlay.
     */
    private void startEffect(int stage) {
        LOGGER.info("Starting Zona effect at stage " + stage);
        currentStage = stage;
        effectStartTime = System.currentTimeMillis();
        if (shadersWorking) {
            if (stage > 0) {
                ZonaShaderEffect.enableShader(stage);
            } else {
                ZonaShaderEffect.disableShader();
            }
        }
    }

    private void advanceEffectStage() {
        if (currentStage <= 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - effectStartTime;
        
        // Only the current stage's own duration is checked; for example, stage 2 entered at t=0
        // advances on the first tick with more than 7000 ms elapsed.
        if ((currentStage == 1 && elapsedTime > STAGE_1_DURATION) ||
            (currentStage == 2 && elapsedTime > STAGE_2_DURATION) ||
            (currentStage == 3 && elapsedTime > STAGE_3_DURATION)) {
            
            if (currentStage < 3) {
                currentStage++;
                // Resetting the start time makes the next stage's duration count from this tick
                // rather than from the original start.
                effectStartTime = currentTime;
                LOGGER.info("Advancing to stage " + currentStage);
                
                if (shadersWorking) {
                    ZonaShaderEffect.enableShader(currentStage);
                }
            } else {
                // From stage 3 the death payload is sent only while field_1724 is non-null;
                // otherwise the stage stays at 3 and the check repeats every tick until it is.
                class_310 client = class_310.method_1551();
                if (client.field_1724 != null) {
                    ClientPlayNetworking.send(new PlayerDeathPayload());
                    currentStage = 0;
                    
                    if (shadersWorking) {
                        ZonaShaderEffect.disableShader();
                    }
                }
            }
        }
    }

    // Fallback overlay used when the shader effect is unavailable
    private void renderZonaEffect(class_332 drawContext, class_9779 tickCounter) {
        if (shadersWorking) return;
        
        if (currentStage <= 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        int blinkInterval;
        
        switch (currentStage) {
            case 1:
                blinkInterval = 500;
                break;
            case 2:
                blinkInterval = 300;
                break;
            case 3:
                blinkInterval = 100;
                break;
            default:
                return;
        }
        
        // The phase flips at most once per frame, once more than blinkInterval ms have passed; at
        // stage 3 the overlay is therefore on and off for roughly equal stretches of a little over
        // 100 ms each.
        if (currentTime - lastBlinkTime > blinkInterval) {
            isBlinking = !isBlinking;
            lastBlinkTime = currentTime;
        }
        
        if (isBlinking) {
            try {
                ZonaShaderEffect.renderFlashingOverlay(drawContext.method_51448(), currentStage);
            } catch (Exception e) {
                LOGGER.error("Error rendering effect", e);
            }
        }
    }

    static {
        ZONA_DEATH_PACKET = class_2960.method_60655("zona", "zona_death");
    }
}
