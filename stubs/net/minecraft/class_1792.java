// Stand-in for Minecraft's Item; a plain one is what an empty hand holds.
package net.minecraft;

public class class_1792 {
}
