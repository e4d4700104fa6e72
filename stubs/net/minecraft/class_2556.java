// Stand-in for Minecraft's MessageType; its Parameters are only passed along.
package net.minecraft;

public class class_2556 {
    public static class class_7602 {
    }
}
