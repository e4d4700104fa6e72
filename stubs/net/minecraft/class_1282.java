// Stand-in for Minecraft's DamageSource; the code only passes one along.
package net.minecraft;

public class class_1282 {
}
