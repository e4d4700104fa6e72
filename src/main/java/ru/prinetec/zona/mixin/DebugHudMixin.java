/*
 * Hides position lines in the debug screen's text unless the player holds, in either hand, the
 * item type that the code's comments call a compass. Both hooks run when the target methods return
 * and change the returned list in place, so they rely on that list being mutable. When a compass
 * is held, the left-text hook instead sends the player's coordinates to the client's overlay
 * message each time the left text is built.
 */
package ru.prinetec.zona.mixin;

import java.util.List;

import net.minecraft.class_1759;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_340.class)
public class DebugHudMixin {
    @Inject(method = "getLeftText", at = @At("RETURN"), cancellable = true)
    private void modifyLeftText(CallbackInfoReturnable<List<String>> info) {
        class_310 client = class_310.method_1551();
        // Проверяем, держит ли игрок компас
        boolean holdingCompass = client.field_1724 != null && 
            (client.field_1724.method_6047().method_7909() instanceof class_1759 ||
             client.field_1724.method_6079().method_7909() instanceof class_1759);
        
        // A missing player counts as not holding a compass, so the lines are also removed when
        // there is no player.
        if (!holdingCompass) {
            // Скрываем строки с координатами, блоком, чанком и направлением
            List<String> lines = info.getReturnValue();
            // Matching is by substring, so any line that contains one of these labels anywhere is
            // dropped.
            lines.removeIf(line -> line.contains("XYZ:") || 
                                 line.contains("Block:") || 
                                 line.contains("Chunk:") || 
                                 line.contains("Facing:"));
        } else {
            // Если держит компас, показываем координаты над хотбаром в формате "x / y / z"
            if (client.field_1724 != null) {
                double x = client.field_1724.method_23317();
                double y = client.field_1724.method_23318();
                double z = client.field_1724.method_23321();
                
                // Each coordinate is shown with two decimals, so a position of 12.345 / 64.0 /
                // -3.5 shows as 12.35 / 64.00 / -3.50.
                client.field_1705.method_1758(
                    class_2561.method_43470(String.format("§6XYZ: %.2f / %.2f / %.2f", x, y, z)), 
                    false
                );
            }
        }
    }
    
    @Inject(method = "getRightText", at = @At("RETURN"), cancellable = true)
    private void modifyRightText(CallbackInfoReturnable<List<String>> info) {
        class_310 client = class_310.method_1551();
        // Проверяем, держит ли игрок компас
        boolean holdingCompass = client.field_1724 != null && 
            (client.field_1724.method_6047().method_7909() instanceof class_1759 ||
             client.field_1724.method_6079().method_7909() instanceof class_1759);
        
        if (!holdingCompass) {
            // Скрываем все строки, содержащие Chunk
            List<String> lines = info.getReturnValue();
            // Only chunk lines are removed here; the other right-side lines stay visible even
            // without a compass.
            lines.removeIf(line -> line.contains("Chunk:"));
        }
    }
}
