// Stand-in for Minecraft's BufferRenderer: drawing prints the built quads.
package net.minecraft;

public class class_286 {
    public static void method_43433(class_9801 built) {
        System.out.print(built.quads());
    }
}
