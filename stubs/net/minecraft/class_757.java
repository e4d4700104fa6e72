// Stand-in for Minecraft's GameRenderer: only the position-colour program is asked for.
package net.minecraft;

public class class_757 {
    public static class_5944 method_34540() {
        return new class_5944();
    }
}
