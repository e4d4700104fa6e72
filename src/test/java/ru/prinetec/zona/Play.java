package ru.prinetec.zona;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import host.Host;

/** Plays the mod through the stand-in host, as a person at its console does, and gives back what it printed. */
final class Play {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Host host;
    /** What the start printed. */
    static String started;

    /** Starts the game on a config folder that holds just these files (under target/play). */
    static void start(Map<String, String> configFiles) throws Exception {
        Path config = Path.of("config");
        if (Files.exists(config)) {
            try (Stream<Path> walk = Files.walk(config)) {
                walk.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        Files.createDirectories(config);
        for (Map.Entry<String, String> file : configFiles.entrySet()) Files.writeString(config.resolve(file.getKey()), file.getValue());
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        host = new Host("Player");
        started = play();
    }

    /** Plays the lines; returns all printed since the last call. */
    static String play(String... lines) throws Exception {
        for (String line : lines) host.handle(line);
        String printed = OUT.toString(StandardCharsets.UTF_8);
        OUT.reset();
        return printed;
    }

    /** The red outline of a safety zone as seen from the spawn, where the player's eyes are at (0.5, 65.62, 0.5). */
    static String border(int x1, int y1, int z1, int x2, int y2, int z2) {
        double eyes = 64 + 1.62;
        return "box (" + (x1 - 0.5) + ", " + (y1 - eyes) + ", " + (z1 - 0.5) + ") to ("
                + (x2 - 0.5) + ", " + (y2 - eyes) + ", " + (z2 - 0.5) + ") colour 1.0 0.0 0.0 1.0";
    }
}
