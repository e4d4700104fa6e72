// Stand-in for Minecraft's RenderTickCounter; the code only passes it along.
package net.minecraft;

public class class_9779 {
}
