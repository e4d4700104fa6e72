/*
 * Adds to the entity class a private check that is true only for a player who holds no compass in
 * either hand.
 */
package ru.prinetec.zona.mixin.client;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1759;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1297.class)
public class EntityMixin {
    private boolean shouldHideCoordinates() {
        class_1297 entity = (class_1297) (Object) this;
        // Non-player entities never hide coordinates.
        if (!(entity instanceof class_1657 player)) return false;
        
        // Проверяем, держит ли игрок компас
        return !(player.method_6047().method_7909() instanceof class_1759 ||
                 player.method_6079().method_7909() instanceof class_1759);
    }
}
