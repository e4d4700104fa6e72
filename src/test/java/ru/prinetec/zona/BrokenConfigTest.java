/*
 * Starts the game with truncated JSON in both config files and checks that startup reports a
 * configuration load error and leaves no teleport zones registered.
 */
package ru.prinetec.zona;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.prinetec.zona.Play.play;

import java.util.Map;

import org.junit.jupiter.api.Test;

class BrokenConfigTest {
    @Test
    void configFilesThatAreNotJsonLeaveTheGameStartingWithoutZones() throws Exception {
        Play.start(Map.of("zona_safety_zones.json", "[{\"pos1\": ", "randomtp.json", "{\"zones\": {"));
        assertTrue(Play.started.contains("Ошибка загрузки конфигурации"), Play.started);
        assertTrue(play("/randomtp list").contains("Нет зарегистрированных зон телепортации"));
    }
}
