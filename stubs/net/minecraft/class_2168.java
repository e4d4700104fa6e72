// Stand-in for Minecraft's ServerCommandSource: a player running a command, and where its answers go.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public boolean method_9259(int level) {
        return player.permissionLevel >= level;
    }

    /**
     * broadcastToOps is ignored; Minecraft's also informs operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        player.method_7353(feedback.get(), false);
    }

    /**
     * Printed, not sent to the player.
     */
    public void method_9213(class_2561 message) {
        System.out.println("[chat] [error] " + message.getString());
    }

    public class_3222 method_44023() { return player; }
    public class_3218 method_9225() { return player.method_51469(); }
    public MinecraftServer method_9211() { return player.method_5682(); }
}
