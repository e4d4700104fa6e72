// Stand-in for Fabric API's PacketSender; the code only passes one along.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
