/*
 * Turns the chat words tilla and alnus, matched after lower-casing, into dimension moves through
 * CustomDimensionManager.
 */
package ru.prinetec.zona.dimension;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;

public class DimensionEventHandler {
    
    public static void register() {
        // Returning false stops the message from being broadcast, and that happens only when a
        // move is actually requested. Typing tilla inside the custom world, or alnus outside it,
        // sends the word as ordinary chat.
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            String chatMessage = message.method_46291().getString().toLowerCase();
            var dimensionManager = CustomDimensionManager.getInstance();
            
            if (chatMessage.equals("tilla")) {
                if (!dimensionManager.isPlayerInCustomDimension(sender)) {
                    dimensionManager.sendPlayerToCustomDimension(sender);
                    return false;
                }
            } else if (chatMessage.equals("alnus")) {
                if (dimensionManager.isPlayerInCustomDimension(sender)) {
                    dimensionManager.returnPlayerToPreviousDimension(sender);
                    return false;
                }
            }
            return true;
        });
    }
}
