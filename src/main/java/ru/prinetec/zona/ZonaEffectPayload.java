/*
 * Single-integer payload carrying an effect stage; its codec encodes stage through
 * class_9135.field_49675 and decodes it back through the record constructor.
 */
package ru.prinetec.zona;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ZonaEffectPayload(int stage) implements class_8710 {
    public static final class_8710.class_9154<ZonaEffectPayload> ID;
    public static final class_9139<class_2540, ZonaEffectPayload> CODEC;

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    static {
        // The id is taken from Zona.ZONA_EFFECT_PACKET rather than defined here.
        ID = new class_8710.class_9154<>(Zona.ZONA_EFFECT_PACKET);
        CODEC = class_9139.method_56434(class_9135.field_49675, ZonaEffectPayload::stage, ZonaEffectPayload::new);
    }
}
