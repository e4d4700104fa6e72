// Stand-in for Minecraft's PacketByteBuf over a JDK byte buffer: written whole, then read.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    /**
     * Fixed capacity; Minecraft's Netty-backed buffer grows.
     */
    private final ByteBuffer written = ByteBuffer.allocate(32767);
    private ByteBuffer read;

    private ByteBuffer in() {
        if (read == null) read = written.duplicate().flip();
        return read;
    }

    public void writeInt(int value) { written.putInt(value); }
    public int readInt() { return in().getInt(); }
    public void method_52964(boolean value) { written.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return in().get() != 0; }

    /**
     * 4-byte length prefix; Minecraft uses a VarInt.
     */
    public void method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        written.put(bytes);
    }

    public String method_19772() {
        byte[] bytes = new byte[readInt()];
        in().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void method_10817(Enum<?> value) { writeInt(value.ordinal()); }
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    /**
     * Three ints; Minecraft packs one long.
     */
    public void method_10807(class_2338 pos) {
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
    }

    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }
}
