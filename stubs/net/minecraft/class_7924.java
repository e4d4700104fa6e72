// Stand-in for Minecraft's RegistryKeys: the registries the mod looks up.
package net.minecraft;

public class class_7924 {
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");
    public static final class_5321<class_2378<class_1937>> field_41223 = new class_5321<>(ROOT, class_2960.method_60655("minecraft", "dimension"));
    public static final class_5321<class_2378<class_2874>> field_41241 = new class_5321<>(ROOT, class_2960.method_60655("minecraft", "dimension_type"));
}
