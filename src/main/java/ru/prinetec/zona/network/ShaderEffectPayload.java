/*
 * Defines a network payload that carries one string, shaderPath, under the identifier
 * zona:shader_effect, with an ID and a codec created once in the static block.
 */
package ru.prinetec.zona.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ShaderEffectPayload(String shaderPath) implements class_8710 {
   public static final class_2960 PACKET_ID = class_2960.method_60655("zona", "shader_effect");
   public static final class_8710.class_9154<ShaderEffectPayload> ID;
   public static final class_9139<class_2540, ShaderEffectPayload> CODEC;

   public class_8710.class_9154<? extends class_8710> method_56479() {
      return ID;
   }

   static {
      ID = new class_8710.class_9154<>(PACKET_ID);
      CODEC = class_9139.method_56438((payload, buf) -> {
         // The path is the only field, so writing and reading one string in the same order
         // rebuilds the record, and the text is not checked here.
         buf.method_10814(payload.shaderPath);
      }, (buf) -> {
         return new ShaderEffectPayload(buf.method_19772());
      });
   }
}
