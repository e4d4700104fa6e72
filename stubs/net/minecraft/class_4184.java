// Stand-in for Minecraft's Camera: where the frame is seen from.
package net.minecraft;

public record class_4184(class_243 method_19326) {
}
