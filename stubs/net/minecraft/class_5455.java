// Stand-in for Minecraft's DynamicRegistryManager: registries by their keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    public final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // A missing key gives null in this stub, unlike Minecraft, which throws.
        return (class_2378<E>) registries.get(key);
    }
}
