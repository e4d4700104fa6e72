// Stand-in for Minecraft's MinecraftClient: the one client of this process, its player, HUD, window and resources.
package net.minecraft;

import java.util.Optional;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_329 field_1705 = new class_329();
    /** The server side of this client's connection, in the same process. */
    public class_3244 connection;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Finds assets/<namespace>/<path> on the classpath. */
    public class_3300 method_1478() {
        return id -> Optional.ofNullable(class_310.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path()))
                .map(url -> new class_3298());
    }

    /** The host runs everything on one thread, so a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
