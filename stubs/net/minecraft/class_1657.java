// Stand-in for Minecraft's PlayerEntity: what it is told shows in chat or above the hotbar.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
