/*
 * Defines an empty network payload with the identifier zona:zona_death, where receiving the packet
 * is itself the whole message.
 */
package ru.prinetec.zona.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PlayerDeathPayload() implements class_8710 {
   public static final class_2960 PACKET_ID = class_2960.method_60655("zona", "zona_death");
   public static final class_8710.class_9154<PlayerDeathPayload> ID;
   public static final class_9139<class_2540, PlayerDeathPayload> CODEC;

   public class_8710.class_9154<? extends class_8710> method_56479() {
      return ID;
   }

   static {
      ID = new class_8710.class_9154<>(PACKET_ID);
      // The encoder writes nothing and the decoder reads nothing, so each decoded payload is a new
      // record with no fields.
      CODEC = class_9139.method_56438((payload, buf) -> {
      }, (buf) -> {
         return new PlayerDeathPayload();
      });
   }
}
