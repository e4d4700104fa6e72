// Stand-in for Fabric API's PlayerLookup: every player of a world tracks every place in it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
        return world.server.method_3760().method_14571().stream().filter(player -> player.method_37908() == world).toList();
    }
}
