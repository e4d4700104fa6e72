// Stand-in host: plays the part of Minecraft 1.21 and Fabric Loader for the mods on the classpath. It
// loads them through fabric.mod.json as a loader does, then runs one server, one player and that
// player's client in this process, driven by lines from the console (see the README).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.ladysnake.satin.api.event.ShaderEffectRenderCallback;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Host {
    private static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    public final MinecraftServer server = new MinecraftServer();
    public class_3222 player;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_310 client = class_310.method_1551();
    private final ClassLoader loader = Host.class.getClassLoader();
    /** The @Inject handlers at RETURN of DebugHud's methods, by the intermediary name of their target. */
    private final Map<String, List<Injection>> injections = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Host host = new Host(args.length > 0 ? args[0] : "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && host.handle(line.trim()); line = in.readLine()) {
        }
        host.stop();
    }

    public Host(String name) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        JsonObject mod = json("fabric.mod.json");
        for (String side : List.of("main", "client")) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Each entrypoint is read as a plain class name; Fabric Loader also accepts
                // objects naming an adapter and a value.
                Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                if (instance instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) instance).onInitializeClient();
            }
        }
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        for (JsonElement config : mod.getAsJsonArray("mixins")) readMixins(json(config.getAsString()));

        class_2378<class_2874> dimensionTypes = new class_2378<>();
        dimensionTypes.keys.add(class_7134.field_37666);
        server.method_30611().registries.put(class_7924.field_41241, dimensionTypes);
        List<class_5321<class_1937>> worlds = new ArrayList<>(List.of(OVERWORLD));
        for (String file : list("data")) {
            String[] parts = file.split("/");
            if (parts.length != 3 || !parts[2].endsWith(".json")) continue;
            class_2960 id = class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - ".json".length()));
            if (parts[1].equals("dimension_type")) dimensionTypes.keys.add(class_5321.method_29179(class_7924.field_41241, id));
            if (parts[1].equals("dimension")) {
                worlds.add(class_5321.method_29179(class_7924.field_41223, id));
            }
        }
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
        // As in the game, the server is starting before its worlds are made, and started after.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        for (class_5321<class_1937> key : worlds) server.worlds.put(key, new class_3218(server, key));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);

        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        player = spawn(name, uuid, 4);
        player.field_13987 = new class_3244(player);
        server.method_3760().method_14571().add(player);
        client.field_1724 = new class_746(name, uuid);
        client.connection = player.field_13987;
        sync();
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
    }

    /** Answers one console line; false for "stop". */
    public boolean handle(String line) throws Exception {
        if (line.equals("stop")) return false;
        if (line.startsWith("/")) {
            class_2168 source = new class_2168(player);
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                source.method_9213(class_2561.method_43470(e.getMessage()));
            }
        } else if (line.matches("wait \\d+(\\.\\d+)?")) {
            // Only the END tick events fire, where Fabric also has START ones; "wait 0.3" runs
            // round(6.0) = 6 ticks, about 50 ms apart.
            for (long ticks = Math.round(Double.parseDouble(line.substring(5)) * 20); ticks > 0; ticks--) {
                ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
                sync();
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                Thread.sleep(50);
            }
        } else if (line.equals("frame")) {
            class_746 self = client.field_1724;
            class_243 eyes = new class_243(self.method_23317(), self.method_23318() + 1.62, self.method_23321());
            // Only the END world-render stage fires, seen from an eye height fixed at 1.62
            // whatever the pose, whereas Fabric fires several stages per frame.
            WorldRenderEvents.END.invoker().onEnd(new Frame(new class_4184(eyes), layer -> new class_287()));
            ShaderEffectRenderCallback.EVENT.invoker().renderShaderEffects(1.0f);
            HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), new class_9779());
        } else if (line.equals("f3")) {
            class_340 hud = new class_340();
            inject("method_1835", hud.method_1835()).forEach(text -> System.out.println("[f3 left] " + text));
            inject("method_1839", hud.method_1839()).forEach(text -> System.out.println("[f3 right] " + text));
        } else if (line.equals("hold compass") || line.equals("hold nothing")) {
            player.mainHand = new class_1799(line.equals("hold compass") ? new class_1759() : new class_1792());
        } else if (line.equals("respawn")) {
            respawn();
        } else if (line.equals("rejoin")) {
            // Rejoin reuses the same player and network handler, whereas the game makes new ones
            // on each login.
            ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
        } else if (!line.isEmpty()) {
            class_7471 message = new class_7471(class_2561.method_43470(line));
            // Only ALLOW_CHAT_MESSAGE is invoked; Fabric's CHAT_MESSAGE event after a broadcast
            // never fires here.
            if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(message, player, new class_2556.class_7602())) {
                server.method_3760().method_43514(class_2561.method_43470("<" + player.method_5477().getString() + "> " + line), false);
            }
        }
        sync();
        return true;
    }

    public void stop() {
        // Only SERVER_STOPPING fires; the game goes on to fire SERVER_STOPPED.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }

    private void respawn() {
        if (player.method_5805()) {
            System.out.println("[host] only a dead player respawns");
            return;
        }
        class_3222 old = player;
        player = spawn(old.method_5477().getString(), old.method_5667(), old.permissionLevel);
        old.remove();
        server.method_3760().method_14571().set(server.method_3760().method_14571().indexOf(old), player);
        player.field_13987 = old.field_13987;
        player.field_13987.field_14140 = player;
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
    }

    private class_3222 spawn(String name, UUID uuid, int permissionLevel) {
        class_3218 overworld = server.method_3847(OVERWORLD);
        class_3222 spawned = new class_3222(overworld, name, uuid, permissionLevel);
        spawned.method_14251(overworld, 0.5, class_1937.SURFACE, 0.5, 0, 0);
        return spawned;
    }

    /** The client's player follows the server's: place, facing and hands. */
    private void sync() {
        client.field_1724.copyPositionAndRotation(player);
        client.field_1724.mainHand = player.mainHand;
        client.field_1724.offHand = player.offHand;
    }

    private List<String> inject(String method, List<String> lines) throws Exception {
        CallbackInfoReturnable<List<String>> info = new CallbackInfoReturnable<>(method, true, lines);
        for (Injection injection : injections.getOrDefault(method, List.of())) injection.handler().invoke(injection.mixin(), info);
        return info.getReturnValue();
    }

    /** Keeps each @Inject handler at RETURN of a mixin that targets DebugHud, its target's name read through the refmap. */
    private void readMixins(JsonObject config) throws Exception {
        JsonObject refmap = json(config.get("refmap").getAsString()).getAsJsonObject("mappings");
        for (String side : List.of("mixins", "client")) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                String className = config.get("package").getAsString() + "." + name.getAsString();
                // Mixins that don't target class_340 are never applied, unlike Mixin, which
                // rewrites every target class.
                if (!mixinTargets(className).contains(Type.getType(class_340.class))) continue;
                Class<?> mixin = Class.forName(className);
                // Handlers are invoked on this separate mixin object rather than merged into the
                // target class as Mixin does, so this inside a handler is never the hud.
                Object instance = mixin.getDeclaredConstructor().newInstance();
                JsonObject mappings = refmap.getAsJsonObject(className.replace('.', '/'));
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !inject.at()[0].value().equals("RETURN")) continue;
                    handler.setAccessible(true);
                    for (String target : inject.method()) {
                        String reference = mappings != null && mappings.has(target) ? mappings.get(target).getAsString() : target;
                        // Owner and descriptor are stripped, so
                        // Lnet/minecraft/class_340;method_1835()Ljava/util/List; is keyed as
                        // method_1835 and overloads share their handlers, whereas Mixin matches
                        // the descriptor.
                        injections.computeIfAbsent(reference.replaceAll("^L[^;]*;|\\(.*$", ""), key -> new ArrayList<>())
                                .add(new Injection(handler, instance));
                    }
                }
            }
        }
    }

    /** The classes a mixin's @Mixin names; that annotation stays in the class file only, so it is read from there. */
    @SuppressWarnings("unchecked")
    private List<Type> mixinTargets(String className) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                // Only the value element is read; class names given as strings in targets are
                // ignored, though Mixin accepts them.
                return (List<Type>) annotation.values.get(annotation.values.indexOf("value") + 1);
            }
        }
        return List.of();
    }

    /** The files below a folder of the classpath, relative to it; the mods here are folders, not jars. */
    private List<String> list(String folder) throws Exception {
        List<String> files = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(folder))) {
            if (!url.getProtocol().equals("file")) continue;
            Path root = Path.of(url.toURI());
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(file -> files.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
            }
        }
        return files;
    }

    private JsonObject json(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private record Injection(Method handler, Object mixin) {
    }

    private record Frame(class_4184 camera, class_4597 consumers) implements WorldRenderContext {
    }
}
