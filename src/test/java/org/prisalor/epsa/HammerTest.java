package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.registry.RegisterItems;

class HammerTest {
    private final Arena arena = new Arena();

    /** Drops from 6 blocks, so the drop tracked at the last airborne tick is 6 - 0.72 = 5.28 blocks. */
    private ServerPlayer dropWithHammer() {
        ServerPlayer player = arena.player(RegisterItems.LIVING_HAMMER.get(), 6);
        while (!player.m_20096_()) arena.tick(1);
        return player;
    }

    @Test
    void smashAfterADropDealsSixtyPercentNormalAndFortyPercentPiercing() {
        ServerPlayer player = dropWithHammer();
        LivingEntity mob = arena.mob(0, 1);
        player.m_5706_(mob);
        double bonus = 4 * 3 + 2 * (5.28 - 3);
        assertEquals(21, arena.damage(mob, Arena.PLAYER_ATTACK), 1e-4);
        assertEquals(bonus * 0.6, arena.damage(mob, Arena.SMASH), 1e-3);
        assertEquals(bonus * 0.4, arena.damage(mob, Arena.SMASH_PIERCE), 1e-3);
    }
}
