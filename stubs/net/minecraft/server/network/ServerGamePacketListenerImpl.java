// Stand-in for Minecraft 1.20.1's player connection; there is no client to send to.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;

public class ServerGamePacketListenerImpl {
    public void m_9829_(ClientboundSetEntityMotionPacket packet) {
    }
}
