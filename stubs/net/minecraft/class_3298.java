// Stand-in for Minecraft's Resource; only its presence is used.
package net.minecraft;

public class class_3298 {
}
