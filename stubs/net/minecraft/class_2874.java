// Stand-in for Minecraft's DimensionType; only its registry keys are used.
package net.minecraft;

public class class_2874 {
}
