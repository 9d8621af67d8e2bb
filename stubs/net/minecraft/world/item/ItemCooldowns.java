// Stand-in for Minecraft 1.20.1's ItemCooldowns, counted in the player's level's game ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class ItemCooldowns {
    private final Player player;
    private final Map<Item, Long> ends = new HashMap<>();

    public ItemCooldowns(Player player) {
        this.player = player;
    }

    /**
     * Ends are compared to the level's game time, not to a tick counter of its own.
     */
    public boolean m_41519_(Item item) {
        return ends.getOrDefault(item, Long.MIN_VALUE) > player.m_9236_().m_46467_();
    }

    public void m_41524_(Item item, int ticks) {
        ends.put(item, player.m_9236_().m_46467_() + ticks);
    }
}
