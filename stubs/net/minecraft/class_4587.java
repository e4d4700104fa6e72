// Stand-in for Minecraft's MatrixStack; the code only passes it along.
package net.minecraft;

public class class_4587 {
}
