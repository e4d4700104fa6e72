// Stand-in for Minecraft's WorldRenderer: drawing a box prints its corners and colour.
package net.minecraft;

public class class_761 {
    public static void method_35773(class_4588 consumer, double x1, double y1, double z1, double x2, double y2, double z2,
                                    float red, float green, float blue, float alpha) {
        System.out.println("box (" + x1 + ", " + y1 + ", " + z1 + ") to (" + x2 + ", " + y2 + ", " + z2 + ") colour "
                + red + " " + green + " " + blue + " " + alpha);
    }
}
