// Stand-in for Minecraft's ShaderProgram: nothing is compiled here.
package net.minecraft;

public class class_5944 {
}
