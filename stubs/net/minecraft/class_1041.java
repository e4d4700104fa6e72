// Stand-in for Minecraft's Window: an 854x480 window at GUI scale 2.
package net.minecraft;

public class class_1041 {
    public int method_4486() { return 427; }
    public int method_4502() { return 240; }
}
