/*
 * Starts a game on config files shaped like a previous run's saved ones. It checks that the stored
 * safety zone reaches the joining player's client, and that a teleport config with no zones key,
 * or an empty file, loads no zones.
 */
package ru.prinetec.zona;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.prinetec.zona.Play.play;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A game started on config files left by an earlier one. */
class StoredConfigTest {
    @BeforeAll
    static void start() throws Exception {
        Play.start(Map.of(
                "zona_safety_zones.json", "[{\"pos1\": {\"field_1352\": 2.0, \"field_1351\": 60.0, \"field_1350\": 3.0},"
                        + " \"pos2\": {\"field_1352\": 6.0, \"field_1351\": 70.0, \"field_1350\": 9.0}}]",
                "randomtp.json", "{\"defaultRespawnZone\": \"gone\"}"));
    }

    @Test
    void storedSafetyZonesReachTheJoiningPlayer() throws Exception {
        String out = play("/zona show", "frame");
        assertTrue(out.contains(Play.border(2, 60, 3, 6, 70, 9)), out);
    }

    @Test
    void teleportConfigWithoutZonesKeyOrEmptyLoadsNoZones() throws Exception {
        assertTrue(Play.started.contains("Зона респавна: gone"), Play.started);
        assertTrue(play("/randomtp list").contains("Нет зарегистрированных зон телепортации"));

        // Emptying randomtp.json and firing SERVER_STARTING again makes the config be read anew,
        // and the empty file must also leave no zones.
        Files.writeString(Path.of("config/randomtp.json"), "");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(Play.host.server);
        assertTrue(play("/randomtp list").contains("Нет зарегистрированных зон телепортации"));
    }
}
