/*
 * Moves a server player into the zona:custom_dimension world and later back to where they came
 * from. sendPlayerToCustomDimension records the player's current world and position in a map keyed
 * by UUID, then teleports them. returnPlayerToPreviousDimension looks up that record, teleports
 * the player back and removes it. Each teleport also sends that player a
 * DimensionTransitionPayload, true on entry and false on return. The map lives only in memory, so
 * a player with no record cannot be returned.
 */
package ru.prinetec.zona.dimension;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import ru.prinetec.zona.Zona;
import ru.prinetec.zona.network.DimensionTransitionPayload;

public class CustomDimensionManager {
    private static final CustomDimensionManager INSTANCE = new CustomDimensionManager();
    /**
     * Filled by sendPlayerToCustomDimension and emptied by either return path. A put replaces any
     * older record for the same UUID.
     */
    private final Map<UUID, PlayerDimensionData> playerDimensions = new HashMap<>();
    
    public static CustomDimensionManager getInstance() {
        return INSTANCE;
    }

    public static final class_5321<class_1937> CUSTOM_DIMENSION_KEY = 
        class_5321.method_29179(
            class_7924.field_41223, 
            class_2960.method_60655("zona", "custom_dimension")
        );

    /**
     * Saves the player's current location and moves them to the custom dimension
     */
    public void sendPlayerToCustomDimension(class_3222 player) {
        // Returns without doing anything when the player has no server.
        MinecraftServer server = player.method_5682(); // Use method_5682() to get server
        if (server == null) {
            return;
        }

        // Get our custom dimension
        class_3218 customWorld = server.method_3847(CUSTOM_DIMENSION_KEY);
        // If no world is loaded for CUSTOM_DIMENSION_KEY, the attempt is logged and no record is
        // stored.
        if (customWorld == null) {
            Zona.LOGGER.error("Custom dimension not found!");
            return;
        }

        // Check if player is already in custom dimension
        if (player.method_37908().method_27983().equals(CUSTOM_DIMENSION_KEY)) {
            Zona.LOGGER.info("Player is already in the custom dimension");
            return;
        }

        // Save original data
        playerDimensions.put(player.method_5667(),
            new PlayerDimensionData(player.method_51469(), player.method_19538(), player.method_24515()));

        // Teleport to our custom dimension
        teleportToCustomDimension(player, customWorld);
    }

    /**
     * Returns the player to their original dimension
     */
    public void returnPlayerToPreviousDimension(class_3222 player) {
        PlayerDimensionData dimensionData = playerDimensions.get(player.method_5667());
        
        if (dimensionData == null) {
            Zona.LOGGER.warn("No previous dimension data found for player");
            return;
        }

        // Check if player is in their original dimension
        if (player.method_37908().method_27983().equals(dimensionData.originalWorld().method_27983())) {
            Zona.LOGGER.info("Player is already in the original dimension");
            playerDimensions.remove(player.method_5667());
            return;
        }

        // Teleport player back
        teleportPlayerBack(player, dimensionData);
    }

    /**
     * The target is block 0,100,0, shifted to the block centre and one block up: x=0.5, y=101,
     * z=0.5. The values of method_36454 and method_36455 are passed through unchanged.
     */
    private void teleportToCustomDimension(class_3222 player, class_3218 customWorld) {
        // Set spawn position in custom dimension
        class_2338 spawnPos = new class_2338(0, 100, 0); // This is where players will spawn in our custom dimension
        
        // Teleport player to custom dimension
        player.method_14251(
            customWorld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 1,
            spawnPos.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455()
        );

        ServerPlayNetworking.send(player, new DimensionTransitionPayload(true));
        Zona.LOGGER.info("Teleported player to custom dimension");
    }

    /**
     * Teleports to the exact stored coordinates and notifies the client. It then removes the
     * record, so a later return request finds nothing.
     */
    private void teleportPlayerBack(class_3222 player, PlayerDimensionData dimensionData) {
        player.method_14251(
            dimensionData.originalWorld(),
            dimensionData.originalPosition().field_1352, // x
            dimensionData.originalPosition().field_1351, // y
            dimensionData.originalPosition().field_1350, // z
            player.method_36454(),
            player.method_36455()
        );
        
        ServerPlayNetworking.send(player, new DimensionTransitionPayload(false));
        playerDimensions.remove(player.method_5667());
        Zona.LOGGER.info("Returned player to original dimension");
    }

    /**
     * Checks if a player is in the custom dimension
     */
    public boolean isPlayerInCustomDimension(class_3222 player) {
        return player.method_37908().method_27983().equals(CUSTOM_DIMENSION_KEY);
    }

    /**
     * Holds the world object, exact position and block position captured at departure.
     */
    private static class PlayerDimensionData {
        private final class_3218 originalWorld;
        private final class_243 originalPosition;
        private final class_2338 originalBlockPos;

        public PlayerDimensionData(class_3218 world, class_243 pos, class_2338 blockPos) {
            this.originalWorld = world;
            this.originalPosition = pos;
            this.originalBlockPos = blockPos;
        }

        public class_3218 originalWorld() { return originalWorld; }
        public class_243 originalPosition() { return originalPosition; }
        public class_2338 originalBlockPos() { return originalBlockPos; }
    }
}
