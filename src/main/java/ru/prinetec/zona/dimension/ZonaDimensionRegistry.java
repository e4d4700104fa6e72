/*
 * Checks, after server start and after each successful data pack reload, that the
 * zona:custom_dimension type is in the registry and that its world can be fetched. Each missing
 * piece is logged as a warning. Nothing is registered here; the check only reports what the server
 * already has.
 */
package ru.prinetec.zona.dimension;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import ru.prinetec.zona.Zona;

public class ZonaDimensionRegistry {
    public static final class_5321<class_2874> CUSTOM_DIMENSION_TYPE_KEY = 
        class_5321.method_29179(
            class_7924.field_41241, 
            class_2960.method_60655("zona", "custom_dimension")
        );

    /**
     * Uses the same registry and identifier as CustomDimensionManager.CUSTOM_DIMENSION_KEY, so
     * both keys resolve the same world.
     */
    public static final class_5321<class_1937> CUSTOM_WORLD_KEY = 
        class_5321.method_29179(
            class_7924.field_41223, 
            class_2960.method_60655("zona", "custom_dimension")
        );

    public static void register() {
        // Skipped when the reload reports failure.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            if (success) {
                checkCustomDimension(server);
            }
        });

        ServerLifecycleEvents.SERVER_STARTED.register(ZonaDimensionRegistry::checkCustomDimension);
    }

    /**
     * A missing type ends the check before the world lookup. Any exception is caught and logged,
     * so the startup or reload callback does not throw from here.
     */
    private static void checkCustomDimension(MinecraftServer server) {
        try {
            var dimensionTypeRegistry = server.method_30611().method_30530(class_7924.field_41241);
            
            if (!dimensionTypeRegistry.method_35842(CUSTOM_DIMENSION_TYPE_KEY)) {
                Zona.LOGGER.warn("Custom dimension type not found in registry");
                return;
            }

            var customWorld = server.method_3847(CUSTOM_WORLD_KEY);
            if (customWorld == null) {
                Zona.LOGGER.warn("Could not load custom dimension world");
            }
        } catch (Exception e) {
            Zona.LOGGER.error("Error registering custom dimension", e);
        }
    }
}
