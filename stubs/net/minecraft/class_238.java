// Stand-in for Minecraft's Box: an axis-aligned box from two corners in any order.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(class_243 a, class_243 b) {
        field_1323 = Math.min(a.field_1352, b.field_1352);
        field_1322 = Math.min(a.field_1351, b.field_1351);
        field_1321 = Math.min(a.field_1350, b.field_1350);
        field_1320 = Math.max(a.field_1352, b.field_1352);
        field_1325 = Math.max(a.field_1351, b.field_1351);
        field_1324 = Math.max(a.field_1350, b.field_1350);
    }

    /** Minimum inclusive, maximum exclusive. */
    public boolean method_1006(class_243 p) {
        return p.field_1352 >= field_1323 && p.field_1352 < field_1320
                && p.field_1351 >= field_1322 && p.field_1351 < field_1325
                && p.field_1350 >= field_1321 && p.field_1350 < field_1324;
    }
}
