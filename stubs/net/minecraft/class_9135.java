// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Integer> field_49675 = class_9139.method_56438((value, buf) -> buf.writeInt(value), class_2540::readInt);
}
