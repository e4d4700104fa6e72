/*
 * Checks the client side of the mod through the host's console lines: shader resources found when
 * the client starts, a shader payload applied on each frame, the safety zone border drawn after
 * /zona show and gone after /zona hide, the border payload's codec round trip, and position labels
 * on the f3 screen kept only while a compass is held. All tests share one game, started once with
 * an empty config folder, so state such as added zones carries over between them.
 */
package ru.prinetec.zona;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.prinetec.zona.Play.play;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.prinetec.zona.network.ShaderEffectPayload;

class ClientJobsTest {
    @BeforeAll
    static void start() throws Exception {
        Play.start(Map.of());
    }

    @Test
    void resourceCheckFindsShaderFilesOnceClientHasStarted() {
        for (String file : List.of("post/grayscale.json", "program/grayscale.vsh", "program/grayscale.fsh")) {
            assertTrue(Play.started.contains("Resource found: zona:shaders/" + file), Play.started);
        }
        assertTrue(Play.started.contains("Vanilla shader not found: minecraft:shaders/post/desaturate.json"), Play.started);
    }

    @Test
    void shaderPayloadAppliesItsPostEffectToEveryFrame() throws Exception {
        ServerPlayNetworking.send(Play.host.player, new ShaderEffectPayload("zona:shaders/post/grayscale.json"));
        String out = play("frame", "frame");
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the matches: two frames with the effect give three pieces and a count of 2.
        assertEquals(2, out.split("post effect zona:shaders/post/grayscale.json \\{}", -1).length - 1, out);
    }

    @Test
    void safetyZoneIsStoredAndItsBorderShownAndHiddenOnClients() throws Exception {
        String out = play("/zona addsafety 2 60 3 6 70 9", "frame");
        assertFalse(out.contains("box"), out);
        // Stored corners keep x, y and z under field_1352, field_1351 and field_1350, so
        // field_1350 9.0 can only be the second corner's z.
        assertTrue(Files.readString(Path.of("config/zona_safety_zones.json")).contains("\"field_1350\": 9.0"));
        out = play("/zona show", "frame");
        assertTrue(out.contains(Play.border(2, 60, 3, 6, 70, 9)), out);
        out = play("/zona hide", "frame");
        assertFalse(out.contains("box"), out);
    }

    @Test
    void borderPayloadCodecReadsBackBothWireShapes() {
        for (ZonaBorderPayload payload : List.of(new ZonaBorderPayload(true), new ZonaBorderPayload(false),
                new ZonaBorderPayload(new class_2338(1, 2, 3), new class_2338(-4, 5, -6)))) {
            class_2540 buf = new class_2540();
            ZonaBorderPayload.CODEC.encode(buf, payload);
            assertEquals(payload, ZonaBorderPayload.CODEC.decode(buf));
        }
    }

    @Test
    void debugScreenHidesWhereThePlayerIsUnlessACompassIsHeld() throws Exception {
        String out = play("hold nothing", "f3");
        for (String label : List.of("XYZ:", "Block:", "Chunk:", "Facing:")) assertFalse(out.contains(label), out);
        assertTrue(out.contains("[f3 left] Biome:"), out);

        // The hold line sets the server player's hand, which the host copies to the client player
        // before the f3 line runs.
        out = play("hold compass", "f3");
        for (String label : List.of("XYZ:", "Block:", "Chunk:", "Facing:")) assertTrue(out.contains("[f3 left] " + label), out);
        assertTrue(out.contains("[f3 right] Chunk:"), out);
        assertTrue(out.contains("[action bar] §6XYZ: 0.50 / 64.00 / 0.50"), out);
    }
}
