/*
 * Exercises the living hammer's sweep through an Arena: a player holding the hammer is charged for
 * some ticks, mobs are placed, m_21253_ is called on the player, and the test checks mob health,
 * viral, mob motion, the player's food and the cooldown. An unhit mob keeps 1000 health, while a
 * swept one drops to 988.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.registry.RegisterItems;
import org.tdddd.epca.impl.overworld.registry.ModEffects;

class SweepTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets a fresh Arena.
     */
    private final Arena arena = new Arena();

    private ServerPlayer chargedPlayer(int ticks) {
        ServerPlayer player = arena.player(RegisterItems.LIVING_HAMMER.get(), 0);
        arena.charge(player, ticks);
        return player;
    }

    private LivingEntity mob(double x, double y, double z) {
        LivingEntity mob = arena.mob(x, z);
        // arena.mob takes only x and z, so m_6034_ moves the mob again with the given height.
        mob.m_6034_(x, y, z);
        return mob;
    }

    @Test
    void chargedReleaseSweepsTheConeInFront() {
        ServerPlayer player = chargedPlayer(10);
        LivingEntity mob = arena.mob(0, 3);
        // For one mob 3 ahead on z, the expected values are 988 health, 600 ticks of viral, motion
        // 1.2 on z and 0.7 on y, and saturation down from 5.0 to 2.0.
        player.m_21253_();
        assertEquals(988, mob.m_21223_());
        assertEquals(600, mob.m_21124_(ModEffects.VIRAL.get()).m_19557_());
        assertEquals(1.2, mob.m_20184_().f_82481_, 1e-9);
        assertEquals(0.7, mob.m_20184_().f_82480_, 1e-9);
        assertEquals(2.0F, player.m_36324_().m_38722_());
        assertTrue(player.m_36335_().m_41519_(RegisterItems.LIVING_HAMMER.get()));
    }

    @Test
    void holdingPastTheFullChargeStillSweepsOnRelease() {
        ServerPlayer player = chargedPlayer(50);
        LivingEntity mob = arena.mob(0, 3);
        player.m_21253_();
        assertEquals(988, mob.m_21223_());
    }

    @Test
    void coneReachAndHeightEdges() {
        ServerPlayer player = chargedPlayer(10);
        // Each pair straddles an edge: 5 against 5.1 on z, 3.9/3.1 against 4.1/2.9 sideways, and
        // 2.9 against 3.1 in height, plus one mob behind at z -3.
        LivingEntity[] inside = {mob(0, 0, 5), mob(3.9, 0, 3.1), mob(0, 2.9, 2)};
        LivingEntity[] outside = {mob(0, 0, 5.1), mob(4.1, 0, 2.9), mob(0, 3.1, 2), mob(0, 0, -3)};
        player.m_21253_();
        for (LivingEntity mob : inside) assertEquals(988, mob.m_21223_());
        for (LivingEntity mob : outside) assertEquals(1000, mob.m_21223_());
    }

    @Test
    void shortReleaseAndHungerSweepNothing() {
        ServerPlayer quick = chargedPlayer(0);
        ServerPlayer hungry = chargedPlayer(0);
        hungry.m_36324_().m_38717_(0);
        hungry.m_36324_().m_38705_(2);
        LivingEntity mob = arena.mob(0, 3);
        // Both players start charging together. After 9 ticks the quick one releases, and one tick
        // later the hungry one releases with 10 ticks held but 0 saturation and 2 food, so neither
        // sweeps.
        arena.tick(9);
        quick.m_21253_();
        arena.tick(1);
        hungry.m_21253_();
        assertEquals(1000, mob.m_21223_());
        assertEquals(5.0F, quick.m_36324_().m_38722_());
        assertEquals(2, hungry.m_36324_().m_38702_());
        assertFalse(hungry.m_36335_().m_41519_(RegisterItems.LIVING_HAMMER.get()));
    }

    @Test
    void viralAddsToWhatIsLeft() {
        ServerPlayer player = chargedPlayer(10);
        LivingEntity mob = arena.mob(0, 3);
        // The 200 ticks already running plus the sweep's 600 give the expected 800.
        mob.m_7292_(new MobEffectInstance(ModEffects.VIRAL.get(), 200, 0));
        player.m_21253_();
        assertEquals(800, mob.m_21124_(ModEffects.VIRAL.get()).m_19557_());
    }
}
