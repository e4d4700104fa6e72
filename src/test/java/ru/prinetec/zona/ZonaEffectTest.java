/*
 * Runs the grayscale effect started by /ffggh through its three stages. It checks each frame's
 * intensity, the death message at the end, and that a lone death payload announces nothing.
 */
package ru.prinetec.zona;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.prinetec.zona.Play.play;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.junit.jupiter.api.Test;

import ru.prinetec.zona.network.PlayerDeathPayload;

class ZonaEffectTest {
    /** The stages last about 10, 7 and 5 seconds by the clock; each frame is taken well inside one. */
    @Test
    void effectGreysTheScreenOutStageByStageThenKills() throws Exception {
        Play.start(Map.of());
        String effect = "post effect zona:shaders/post/grayscale.json {Intensity=";
        String out = play("/ffggh Player", "frame");
        assertTrue(out.contains(effect + "0.5}"), out);
        // By the stage lengths, 13.5 s falls in the second stage (10 to 17 s), 19.5 s in the third
        // (17 to 22 s), and 23.5 s comes after its end.
        out = play("wait 13.5", "frame");
        assertTrue(out.contains(effect + "0.7}"), out);
        out = play("wait 6", "frame");
        assertTrue(out.contains(effect + "0.9}"), out);
        out = play("wait 4", "frame");
        assertTrue(out.contains("[chat] Игрок Player умер от воздействия ???"), out);
        assertFalse(out.contains("post effect"), out);

        ClientPlayNetworking.send(new PlayerDeathPayload());
        out = play();
        assertFalse(out.contains("умер"), out);
    }
}
