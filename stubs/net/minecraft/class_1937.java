// Stand-in for Minecraft's World: every world here is flat.
package net.minecraft;

public class class_1937 {
    /** The first free height above the flat ground, the same everywhere. */
    public static final int SURFACE = 64;
    private final class_5321<class_1937> key;

    public class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return SURFACE;
    }
}
