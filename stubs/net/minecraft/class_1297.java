// Stand-in for Minecraft's Entity: a named thing with a place and a facing in a world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final String name;
    private final UUID uuid;
    protected class_1937 world;
    protected double x, y, z;
    protected float yaw, pitch;
    protected boolean removed;

    public class_1297(class_1937 world, String name, UUID uuid) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
    }

    /**
     * Also takes the other's world, which Minecraft's does not.
     */
    public void copyPositionAndRotation(class_1297 other) {
        world = other.world;
        x = other.x;
        y = other.y;
        z = other.z;
        yaw = other.yaw;
        pitch = other.pitch;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_1937 method_37908() { return world; }
    /**
     * Always the constructed name, unlike Minecraft's custom-or-type name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public UUID method_5667() { return uuid; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public class_8109 method_48923() { return new class_8109(); }
}
