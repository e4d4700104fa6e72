// Stand-in for Minecraft's ServerPlayerEntity: the server's player, its connection and its permission level.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public int permissionLevel;

    public class_3222(class_3218 world, String name, UUID uuid, int permissionLevel) {
        super(world, name, uuid);
        this.permissionLevel = permissionLevel;
    }

    /**
     * This stub only sets the fields; Minecraft's teleport also sends the move to the client.
     */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void remove() {
        removed = true;
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public MinecraftServer method_5682() { return method_51469().server; }
}
