// Stand-in for Minecraft's DebugHud: the left and right text of the debug screen, for the client's player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_340 {
    private static final String[] FACINGS = {"south", "west", "north", "east"};

    public List<String> method_1835() {
        class_746 player = class_310.method_1551().field_1724;
        class_2338 block = player.method_24515();
        // Most lines here are fixed: the biome is always plains, whereas Minecraft reads it from
        // the world at the player's block.
        return new ArrayList<>(List.of(
                "Minecraft 1.21 (stand-in)",
                String.format("XYZ: %.3f / %.5f / %.3f", player.method_23317(), player.method_23318(), player.method_23321()),
                "Block: " + block.x() + " " + block.y() + " " + block.z(),
                "Chunk: " + (block.x() & 15) + " " + (block.y() & 15) + " " + (block.z() & 15) + " in " + (block.x() >> 4) + " " + (block.y() >> 4) + " " + (block.z() >> 4),
                String.format("Facing: %s (%.1f / %.1f)", FACINGS[Math.floorMod(Math.round(player.method_36454() / 90), 4)], player.method_36454(), player.method_36455()),
                "Biome: minecraft:plains"));
    }

    public List<String> method_1839() {
        class_2338 block = class_310.method_1551().field_1724.method_24515();
        return new ArrayList<>(List.of(
                "Java: " + System.getProperty("java.version"),
                "Chunk: " + (block.x() >> 4) + " " + (block.z() >> 4) + " loaded"));
    }
}
