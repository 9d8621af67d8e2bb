// Stand-in for Minecraft 1.20.1's BlockState; only air is modelled.
package net.minecraft.world.level.block.state;

public class BlockState {
    public boolean m_60795_() {
        return true;
    }
}
