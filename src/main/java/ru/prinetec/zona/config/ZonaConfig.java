/*
 * Persists a list of corner pairs as pretty-printed JSON in zona_safety_zones.json under the
 * Fabric config directory. The lazily created instance reads the file once, in its constructor.
 * Every add or clear then rewrites the whole file at once, so memory and disk match after each
 * change. Read, write and parse failures are printed to standard error rather than thrown, and the
 * current list is kept.
 */
package ru.prinetec.zona.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_243;

public class ZonaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("zona_safety_zones.json");
    
    private List<SafetyZoneData> safetyZones = new ArrayList<>();
    /**
     * Created on the first getInstance call, which is also when the file is first read.
     */
    private static ZonaConfig INSTANCE;

    private ZonaConfig() {
        loadConfig();
    }

    public static ZonaConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ZonaConfig();
        }
        return INSTANCE;
    }

    public void addSafetyZone(class_243 pos1, class_243 pos2) {
        safetyZones.add(new SafetyZoneData(pos1, pos2));
        saveConfig();
    }

    /**
     * Builds a new list of two-element arrays, pos1 then pos2, from the stored entries.
     * Stream.toList makes the returned list unmodifiable.
     */
    public List<class_243[]> getSafetyZones() {
        return safetyZones.stream()
                .map(zone -> new class_243[]{zone.pos1, zone.pos2})
                .toList();
    }

    public void clearSafetyZones() {
        safetyZones.clear();
        saveConfig();
    }

    /**
     * Creates any missing parent directories, then overwrites the file with the full list. A
     * failed write is only printed, so the in-memory change stays even when the disk copy is not
     * updated.
     */
    private void saveConfig() {
        try {
            // Убедимся, что директория существует
            CONFIG_PATH.getParent().toFile().mkdirs();
            
            try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(safetyZones, writer);
            }
        } catch (IOException e) {
            System.err.println("Failed to save Zona safety zones config: " + e.getMessage());
        }
    }

    private void loadConfig() {
        if (!Files.exists(CONFIG_PATH)) {
            return;
        }

        try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
            // The TypeToken gives Gson the element type of the generic list. A null result keeps
            // the existing empty list.
            Type listType = new TypeToken<List<SafetyZoneData>>(){}.getType();
            List<SafetyZoneData> loadedZones = GSON.fromJson(reader, listType);
            if (loadedZones != null) {
                safetyZones = loadedZones;
            }
        } catch (IOException | JsonParseException e) {
            // An unreadable or malformed file is only printed, and the empty list is kept.
            System.err.println("Failed to load Zona safety zones config: " + e.getMessage());
        }
    }

    /**
     * Gson reads and writes each entry using the field names pos1 and pos2 as JSON keys.
     */
    private static class SafetyZoneData {
        class_243 pos1;
        class_243 pos2;

        SafetyZoneData(class_243 pos1, class_243 pos2) {
            this.pos1 = pos1;
            this.pos2 = pos2;
        }
    }
}
