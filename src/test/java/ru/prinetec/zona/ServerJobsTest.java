/*
 * Drives the server side of the mod through console lines and checks both the printed output and
 * where the player ends up. It covers /randomtp zones being added, listed, used, removed and saved
 * to randomtp.json, random teleports covering a zone whichever corner comes first, respawns
 * clamped into the respawn zone's height, the effect starting once per exit from the safety zones,
 * and two chat words that move the player to a custom dimension and back. Every test shares one
 * game started once on an empty config, so zones from one test remain for the others and each test
 * uses names of its own.
 */
package ru.prinetec.zona;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.prinetec.zona.Play.play;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    @BeforeAll
    static void start() throws Exception {
        Play.start(Map.of());
    }

    @Test
    void randomTeleportZonesAreKeptInConfigAndUsed() throws Exception {
        String out = play("/randomtp addzone a 0 64 0 4 66 4", "/randomtp list", "/randomtp teleport a", "/randomtp teleport b");
        assertTrue(out.contains("[chat] - a: (0, 64, 0) до (4, 66, 4)"), out);
        assertTrue(out.contains("[chat] Телепортирован в случайную позицию зоны 'a'"), out);
        assertTrue(out.contains("[chat] [error] Зона телепортации 'b' не найдена"), out);
        assertTrue(Files.readString(Path.of("config/randomtp.json")).contains("\"a\""));

        // At level 0, three of these four lines must fail as unknown commands, which is how the
        // stub dispatcher answers when a node's requirement excludes the source; level 4 is put
        // back afterwards because the game is shared.
        Play.host.player.permissionLevel = 0;
        out = play("/randomtp addzone c 0 64 0 1 64 1", "/randomtp removezone a", "/randomtp setrespawnzone a", "/randomtp list");
        Play.host.player.permissionLevel = 4;
        assertEquals(3, out.split("\\[error] Unknown or incomplete command", -1).length - 1, out);
        assertFalse(out.contains("- c:"), out);

        out = play("/randomtp removezone a", "/randomtp list");
        assertTrue(out.contains("[chat] Зона телепортации 'a' удалена"), out);
        assertFalse(out.contains("- a:"), out);
        assertFalse(Files.readString(Path.of("config/randomtp.json")).contains("\"a\""));
    }

    @Test
    void teleportReachesEveryBlockOfZoneWhateverTheCornerOrder() throws Exception {
        // Both zones cover the blocks x 3 to 5 at y 70, z -2; teleports land on block centres, so
        // x is 3.5, 4.5 or 5.5, z is -2 + 0.5 = -1.5, and y stays at the block's 70.
        play("/randomtp addzone up 3 70 -2 5 70 -2", "/randomtp addzone down 5 70 -2 3 70 -2");
        for (String zone : new String[] {"up", "down"}) {
            Set<Double> xs = new HashSet<>();
            // If each block were equally likely, forty tries would miss a given x with a chance of
            // (2/3)^40, about 9e-8.
            for (int i = 0; i < 40; i++) {
                assertFalse(play("/randomtp teleport " + zone).contains("[error]"));
                class_243 pos = Play.host.player.method_19538();
                assertEquals(70, pos.field_1351);
                assertEquals(-1.5, pos.field_1350);
                xs.add(pos.field_1352);
            }
            assertEquals(Set.of(3.5, 4.5, 5.5), xs, zone);
        }
    }

    @Test
    void respawnLandsOnZoneSurfaceClampedIntoItsHeight() throws Exception {
        String out = respawn();
        assertTrue(out.contains("Попытка телепортации при респавне, но зона респавна не установлена"), out);
        assertEquals(64, Play.host.player.method_23318());

        play("/randomtp addzone high 10 70 20 12 80 22", "/randomtp setrespawnzone high");
        out = respawn();
        assertTrue(out.contains("[action bar] Вы были телепортированы в случайную позицию при респавне"), out);
        class_243 pos = Play.host.player.method_19538();
        assertTrue(pos.field_1352 >= 10.5 && pos.field_1352 <= 12.5 && pos.field_1350 >= 20.5 && pos.field_1350 <= 22.5, pos.toString());
        // The landing is one block above the clamped height: 64 clamped into 70..80 gives 70, so
        // the player stands at 71.
        assertEquals(71, pos.field_1351, "the surface at 64 is raised to the zone's floor, 70");

        play("/randomtp addzone low 0 40 0 0 50 0", "/randomtp setrespawnzone low");
        respawn();
        assertEquals(51, Play.host.player.method_23318(), "the surface at 64 is lowered to the zone's top, 50");
    }

    private static String respawn() throws Exception {
        // Damage of Float.MAX_VALUE from a null source kills the player, and the host needs that,
        // since it refuses to respawn a living one.
        Play.host.player.method_5643(null, Float.MAX_VALUE);
        return play("respawn");
    }

    @Test
    void leavingEverySafetyZoneStartsTheEffectOncePerExit() throws Exception {
        // home is the single block (0, 64, 0) inside the safety zone from (-1, 63, -1) to (1, 65,
        // 1); out, at (50, 64, 50), lies well outside it.
        play("/randomtp addzone home 0 64 0 0 64 0", "/randomtp addzone out 50 64 50 50 64 50", "/randomtp teleport home",
                "/zona addsafety -1 63 -1 1 65 1");
        assertEquals(0, effectsStarted(play("wait 0.2")));
        assertEquals(1, effectsStarted(play("/randomtp teleport out", "wait 0.3")));
        // Going back inside rearms the effect, so the second exit starts it again.
        assertEquals(0, effectsStarted(play("/randomtp teleport home", "wait 0.2")));
        assertEquals(1, effectsStarted(play("/randomtp teleport out", "wait 0.3")));
        assertEquals(1, effectsStarted(play("rejoin", "wait 0.2")), "a player who comes back outside gets it again");
    }

    private static int effectsStarted(String out) {
        return out.split("Starting Zona effect at stage 1", -1).length - 1;
    }

    @Test
    void chatWordsTakePlayerToCustomDimensionAndBackToTheSamePlace() throws Exception {
        assertFalse(Play.started.contains("WARN zona -"), Play.started);
        play("/randomtp addzone spot 7 64 9 7 64 9", "/randomtp teleport spot");
        String out = play("tilla");
        assertTrue(out.contains("[action bar] Entering special dimension"), out);
        assertFalse(out.contains("<Player>"), out);
        assertEquals("zona:custom_dimension", Play.host.player.method_37908().method_27983().value().toString());
        assertEquals("(0.5, 101.0, 0.5)", Play.host.player.method_19538().toString());

        // Inside the custom dimension tilla is plain chat and alnus takes the player back to the
        // spot block's centre, (7.5, 64.0, 9.5); once the player is back, alnus is plain chat
        // again.
        out = play("tilla", "alnus");
        assertTrue(out.contains("[chat] <Player> tilla"), out);
        assertTrue(out.contains("[action bar] Leaving special dimension"), out);
        assertFalse(out.contains("<Player> alnus"), out);
        assertEquals("minecraft:overworld", Play.host.player.method_37908().method_27983().value().toString());
        assertEquals("(7.5, 64.0, 9.5)", Play.host.player.method_19538().toString());
        assertTrue(play("alnus").contains("[chat] <Player> alnus"));
    }
}
