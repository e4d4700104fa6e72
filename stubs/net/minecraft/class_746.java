// Stand-in for Minecraft's ClientPlayerEntity: the client's copy of its player.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(String name, UUID uuid) {
        super(null, name, uuid);
    }
}
