/*
 * Defines a network payload that carries one boolean, entering, under the identifier
 * zona:dimension_transition, with an ID and a codec built once when the class loads.
 */
package ru.prinetec.zona.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record DimensionTransitionPayload(boolean entering) implements class_8710 {
   public static final class_2960 PACKET_ID = class_2960.method_60655("zona", "dimension_transition");
   public static final class_8710.class_9154<DimensionTransitionPayload> ID;
   public static final class_9139<class_2540, DimensionTransitionPayload> CODEC;

   /**
    * Returns the single shared ID, so every instance reports the same packet type.
    */
   public class_8710.class_9154<? extends class_8710> method_56479() {
      return ID;
   }

   static {
      ID = new class_8710.class_9154<>(PACKET_ID);
      // The flag is written as one boolean and read back as one boolean, so a payload decodes to
      // the same value it was sent with.
      CODEC = class_9139.method_56438((payload, buf) -> {
         buf.method_52964(payload.entering);
      }, (buf) -> {
         return new DimensionTransitionPayload(buf.readBoolean());
      });
   }
}
