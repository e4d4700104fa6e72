// Stand-in for Satin's ManagedShaderEffect: a post effect file and its uniform values; rendering prints it.
package org.ladysnake.satin.api.managed;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ManagedShaderEffect {
    private final class_2960 location;
    private final Map<String, Float> uniforms = new TreeMap<>();

    ManagedShaderEffect(class_2960 location) {
        this.location = location;
    }

    public void setUniformValue(String name, float value) {
        uniforms.put(name, value);
    }

    /**
     * Prints the effect instead of drawing; Satin runs the post shader over the frame.
     */
    public void render(float tickDelta) {
        boolean found = class_310.method_1551().method_1478().method_14486(location).isPresent();
        System.out.println("post effect " + location + (found ? " " + uniforms : " missing"));
    }
}
