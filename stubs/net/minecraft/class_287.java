// Stand-in for Minecraft's BufferBuilder: keeps a line for each quad once its fourth vertex has its colour.
package net.minecraft;

public class class_287 implements class_4588 {
    private int vertices;
    private final StringBuilder quads = new StringBuilder();

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertices++;
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        if (vertices % 4 == 0) quads.append("quad colour " + red + " " + green + " " + blue + " " + alpha + "\n");
        return this;
    }

    public class_9801 method_60800() {
        return new class_9801(quads.toString());
    }
}
