// Stand-in for Minecraft's Registry: the keys it holds.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2378<T> {
    public final Set<class_5321<T>> keys = new HashSet<>();

    public boolean method_35842(class_5321<T> key) {
        return keys.contains(key);
    }
}
