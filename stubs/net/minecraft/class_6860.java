// Stand-in for Minecraft's LifecycledResourceManager.
package net.minecraft;

public interface class_6860 extends class_3300 {
}
