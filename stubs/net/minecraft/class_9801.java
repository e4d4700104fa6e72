// Stand-in for Minecraft's BuiltBuffer: the quads a BufferBuilder ended with.
package net.minecraft;

public record class_9801(String quads) {
}
