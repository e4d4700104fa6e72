// Stand-in for Minecraft's LivingEntity: health, dying at 0, and what is held in each hand.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    private float health = 20;
    public class_1799 mainHand = new class_1799(new class_1792());
    public class_1799 offHand = new class_1799(new class_1792());

    public class_1309(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    /**
     * Subtracts the full amount; Minecraft's also applies armour, invulnerability frames and death
     * handling.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) System.out.println("[chat] " + method_5477().getString() + " died");
        return true;
    }

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
}
