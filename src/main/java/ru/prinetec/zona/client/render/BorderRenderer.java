/*
 * Keeps an in-memory list of box-shaped zones and, while visible, passes each zone's corners
 * (shifted by the camera position) with a red colour to class_761.method_35773 at the end of every
 * world render pass. The same list answers whether a point lies inside any zone. The single
 * instance registers its render callback when the class is initialized, so setVisible,
 * addSafetyZone and clearSafetyZones only change the state that callback reads on the next frame.
 * Zones are built from two block positions or from two vector points, never a mix.
 */
package ru.prinetec.zona.client.render;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_761;

public class BorderRenderer {
    /**
     * Built eagerly, so the END callback is registered exactly once, when this class is first
     * initialized.
     */
    private static final BorderRenderer INSTANCE = new BorderRenderer();
    /**
     * Starts false, so nothing is drawn until setVisible(true) is called.
     */
    private boolean isVisible = false;
    private final List<SafetyZone> safetyZones = new ArrayList<>();

    private BorderRenderer() {
        WorldRenderEvents.END.register(this::renderBorders);
    }

    public static BorderRenderer getInstance() {
        return INSTANCE;
    }

    /**
     * Runs after each world render and returns early when hidden or when the client's field_1724
     * is null. Otherwise each zone's corners, minus the camera position, go to renderZoneBorder.
     * For example, a corner at x=10 seen from a camera at x=4 is passed as 6.
     */
    private void renderBorders(WorldRenderContext context) {
        if (!isVisible) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        var cameraPos = context.camera().method_19326();
        
        for (SafetyZone zone : safetyZones) {
            class_238 box = zone.getBoundingBox();
            
            // A buffer with the class_1921.method_23594 layer is fetched from context.consumers()
            // for every zone.
            renderZoneBorder(
                context.consumers().getBuffer(class_1921.method_23594()),
                box.field_1323 - cameraPos.field_1352,
                box.field_1322 - cameraPos.field_1351,
                box.field_1321 - cameraPos.field_1350,
                box.field_1320 - cameraPos.field_1352,
                box.field_1325 - cameraPos.field_1351,
                box.field_1324 - cameraPos.field_1350,
                1, 0, 0, 1  // RGBA for red color
            );
        }
    }

    private void renderZoneBorder(class_4588 vertexConsumer,
                                double x1, double y1, double z1,
                                double x2, double y2, double z2,
                                float red, float green, float blue, float alpha) {
        // Use WorldRenderer's method directly
        class_761.method_35773(vertexConsumer, x1, y1, z1, x2, y2, z2, red, green, blue, alpha);
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    /**
     * The IllegalArgumentException from createSafetyZone propagates to the caller and leaves the
     * list unchanged.
     */
    public void addSafetyZone(Object pos1, Object pos2) {
        SafetyZone zone = createSafetyZone(pos1, pos2);
        if (zone != null) {
            safetyZones.add(zone);
        }
    }

    /**
     * Both arguments must be class_2338 (converted with class_243.method_24954) or both class_243
     * (used as given). Any other pairing, including a null argument, fails the instanceof tests
     * and throws.
     */
    private SafetyZone createSafetyZone(Object pos1, Object pos2) {
        class_243 vec1, vec2;
        
        if (pos1 instanceof class_2338 blockPos1 && pos2 instanceof class_2338 blockPos2) {
            vec1 = class_243.method_24954(blockPos1);
            vec2 = class_243.method_24954(blockPos2);
        } else if (pos1 instanceof class_243 point1 && pos2 instanceof class_243 point2) {
            vec1 = point1;
            vec2 = point2;
        } else {
            throw new IllegalArgumentException("Positions must be either both BlockPos or both Vec3d");
        }
        
        return new SafetyZone(vec1, vec2);
    }

    public void clearSafetyZones() {
        safetyZones.clear();
    }

    /**
     * Scans the zones in order and returns true at the first box whose method_1006 accepts the
     * point. It returns false when the list is empty.
     */
    public boolean isPlayerInSafetyZone(class_243 playerPos) {
        for (SafetyZone zone : safetyZones) {
            if (zone.contains(playerPos)) return true;
        }
        return false;
    }

    /**
     * Wraps one class_238 built from two opposite corners; the box is fixed after construction.
     */
    private static class SafetyZone {
        private final class_238 boundingBox;

        public SafetyZone(class_243 pos1, class_243 pos2) {
            this.boundingBox = new class_238(pos1, pos2);
        }

        public class_238 getBoundingBox() {
            return boundingBox;
        }

        public boolean contains(class_243 point) {
            return boundingBox.method_1006(point);
        }
    }
}
