// Stand-in for Minecraft's MinecraftServer: its worlds, registries and players, all on one thread.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
    private final class_5455 registries = new class_5455();
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_5455 method_30611() { return registries; }

    /** The host runs everything on one thread, so a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
