/*
 * Network payload that either toggles border visibility or adds a safety zone between two
 * positions. The two convenience constructors pick the action, write and read form the stream
 * codec, and ID binds the payload to the id built from "zona" and "zona_border".
 */
package ru.prinetec.zona;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ZonaBorderPayload(Action action, class_2338 pos1, class_2338 pos2) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("zona", "zona_border");
    public static final class_8710.class_9154<ZonaBorderPayload> ID = new class_8710.class_9154<>(PACKET_ID);
    public static final class_9139<class_2540, ZonaBorderPayload> CODEC;

    public ZonaBorderPayload(boolean show) {
        this(show ? Action.SHOW : Action.HIDE, null, null);
    }

    public ZonaBorderPayload(class_2338 pos1, class_2338 pos2) {
        this(Action.ADD_SAFETY_ZONE, pos1, pos2);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * The wire format is the action enum followed by whichever positions are non-null; SHOW and
     * HIDE payloads built by the boolean constructor carry none.
     */
    private void write(class_2540 buf) {
        buf.method_10817(this.action);
        // Positions are only written when present
        if (this.pos1 != null) {
            buf.method_10807(this.pos1);
        }

        if (this.pos2 != null) {
            buf.method_10807(this.pos2);
        }

    }

    private static ZonaBorderPayload read(class_2540 buf) {
        Action action = buf.method_10818(Action.class);
        // SHOW and HIDE are rebuilt through the boolean constructor, which leaves both positions
        // null; every other action reads exactly two positions.
        if (action == Action.SHOW || action == Action.HIDE) {
            return new ZonaBorderPayload(action == Action.SHOW);
        } else {
            class_2338 pos1 = buf.method_10811();
            class_2338 pos2 = buf.method_10811();
            return new ZonaBorderPayload(pos1, pos2);
        }
    }

    static {
        CODEC = class_9139.method_56438(ZonaBorderPayload::write, ZonaBorderPayload::read);
    }

    public enum Action {
        SHOW,
        HIDE,
        ADD_SAFETY_ZONE
    }
}
