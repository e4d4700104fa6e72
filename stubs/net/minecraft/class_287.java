// Stand-in for Minecraft's BufferBuilder: prints each quad once its fourth vertex has its colour.
package net.minecraft;

public class class_287 implements class_4588 {
    private int vertices;

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertices++;
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        if (vertices % 4 == 0) System.out.println("quad colour " + red + " " + green + " " + blue + " " + alpha);
        return this;
    }
}
