// Stand-in for Minecraft 1.20.1's entity motion packet.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public class ClientboundSetEntityMotionPacket {
    public ClientboundSetEntityMotionPacket(Entity entity) {
    }
}
