/*
 * Checks the hammer's drop-based smash. A player holding it either falls or has f_19789_ set
 * directly, then hits a mob one block ahead. The Arena's recorded hits are summed by damage type,
 * and the smash bonus is the living_smash part plus the living_smash_pierce part, kept apart from
 * ordinary player_attack damage. The tests pin the bonus tiers, how long a landing counts, how a
 * jump resets the drop, the knockback and nausea on every hit, and the push and launch after a
 * heavy landing.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.registry.RegisterItems;

class HammerTest {
    private final Arena arena = new Arena();

    private ServerPlayer hammerPlayer(double y) {
        return arena.player(RegisterItems.LIVING_HAMMER.get(), y);
    }

    /** Drops from 6 blocks, so the drop tracked at the last airborne tick is 6 - 0.72 = 5.28 blocks. */
    private ServerPlayer dropWithHammer() {
        ServerPlayer player = hammerPlayer(6);
        while (!player.m_20096_()) arena.tick(1);
        return player;
    }

    private double smashDamage(LivingEntity mob) {
        return arena.damage(mob, Arena.SMASH) + arena.damage(mob, Arena.SMASH_PIERCE);
    }

    @Test
    void smashAfterADropSplitsItsBonusAndUsesTheDropOnce() {
        ServerPlayer player = dropWithHammer();
        LivingEntity mob = arena.mob(0, 1);
        player.m_5706_(mob);
        // The bonus is 4 * 3 + 2 * (5.28 - 3) = 12 + 4.56 = 16.56. It is split 60/40: 9.936 as
        // smash and 6.624 as smash_pierce. The ordinary hit stays at 21 on its own.
        double bonus = 4 * 3 + 2 * (5.28 - 3);
        assertEquals(21, arena.damage(mob, Arena.PLAYER_ATTACK), 1e-4);
        assertEquals(bonus * 0.6, arena.damage(mob, Arena.SMASH), 1e-3);
        assertEquals(bonus * 0.4, arena.damage(mob, Arena.SMASH_PIERCE), 1e-3);

        LivingEntity next = arena.mob(0, 1);
        // A second hit with no new fall adds no smash, because the first hit used the drop up.
        player.m_5706_(next);
        assertEquals(0, smashDamage(next));
    }

    @Test
    void everyHitKnocksBackAndGivesNauseaTwo() {
        LivingEntity mob = arena.mob(0, 1);
        hammerPlayer(0).m_5706_(mob);
        // A hit from the ground still pushes the mob 1.5 along z and gives nausea at amplifier 1
        // (level II) for 100 ticks, but adds no smash.
        assertEquals(1.5, mob.m_20184_().f_82481_, 1e-9);
        MobEffectInstance nausea = mob.m_21124_(MobEffects.f_19604_);
        assertEquals(1, nausea.m_19564_());
        assertEquals(100, nausea.m_19557_());
        assertEquals(0, smashDamage(mob));
    }

    @Test
    void bonusTiersAboveOneAndAHalfBlocks() {
        // Setting f_19789_ skips the fall itself. A drop of 1.5 gives 0, so the bonus starts only
        // above 1.5. A drop of 2 gives 4 per block, which is 8. A drop of 5 gives 12 + 2 * 2 = 16.
        // A drop of 10 gives 24.
        float[] falls = {1.5F, 2, 5, 10};
        double[] bonuses = {0, 8, 16, 24};
        for (int i = 0; i < falls.length; i++) {
            ServerPlayer player = hammerPlayer(0);
            player.f_19789_ = falls[i];
            LivingEntity mob = arena.mob(0, 1);
            player.m_5706_(mob);
            assertEquals(bonuses[i], smashDamage(mob), 1e-4, "fall " + falls[i]);
        }
    }

    @Test
    void droppedLandingIsKeptFortyTicksAndAShortHopLeavesNothing() {
        // Kept and expired start at y 6 together, so they land on the same tick. Kept hits 40
        // ticks after landing and still gets the full bonus. Expired hits one tick later, at 41,
        // and gets nothing. The hopper's 0.42 jump rises about 1.32 blocks, which is under the 1.5
        // start.
        ServerPlayer kept = hammerPlayer(6);
        ServerPlayer expired = hammerPlayer(6);
        ServerPlayer hopper = hammerPlayer(0);
        hopper.m_20334_(0, 0.42, 0);
        while (!kept.m_20096_()) arena.tick(1);
        arena.tick(40);
        LivingEntity first = arena.mob(0, 1);
        kept.m_5706_(first);
        arena.tick(1);
        LivingEntity second = arena.mob(0, 1);
        expired.m_5706_(second);
        LivingEntity third = arena.mob(0, 1);
        hopper.m_5706_(third);
        assertEquals(4 * 3 + 2 * (5.28 - 3), smashDamage(first), 1e-3);
        assertEquals(0, smashDamage(second));
        assertEquals(0, smashDamage(third));
    }

    @Test
    void aJumpRestartsTheDrop() {
        ServerPlayer player = hammerPlayer(20);
        arena.tick(20);
        player.m_20334_(0, 0.42, 0);
        while (!player.m_20096_()) arena.tick(1);
        LivingEntity mob = arena.mob(0, 1);
        player.m_5706_(mob);
        // The jump starts at y 4.8 and tops out at 6.12; the last airborne tick is at y 0.12, so the
        // drop is 6 blocks, not the 19.88 it would be from where the fall began.
        assertEquals(4 * 3 + 2 * (6 - 3), smashDamage(mob), 1e-3);
    }

    @Test
    void shockwaveAndWindBurstBothPushBystandersAndFiveBlocksIsHeavy() {
        // The bystander stands two blocks aside. Its outward motion is the shockwave part plus a
        // constant 0.9 from the wind burst: the shockwave part is 0.7 at 4.9 and 1.5 at 5. Its
        // upward motion jumps from 0.55 to 0.9, so 5 blocks is the heavy threshold.
        float[] falls = {4.9F, 5};
        double[] outward = {0.7 + 0.9, 1.5 + 0.9};
        double[] upward = {0.55, 0.9};
        for (int i = 0; i < falls.length; i++) {
            ServerPlayer player = hammerPlayer(0);
            player.f_19789_ = falls[i];
            LivingEntity target = arena.mob(0, 1);
            LivingEntity bystander = arena.mob(2, 1);
            player.m_5706_(target);
            assertEquals(outward[i], bystander.m_20184_().f_82479_, 1e-6, "fall " + falls[i]);
            assertEquals(upward[i], bystander.m_20184_().f_82480_, 1e-9, "fall " + falls[i]);
        }
    }

    @Test
    void windBurstHoldsTheLaunchForThreeTicks() {
        ServerPlayer player = hammerPlayer(0);
        player.f_19789_ = 10;
        player.m_5706_(arena.mob(0, 1));
        // For a fall of 10 the launch is 0.9 + 10 * 0.02 = 1.1. It is held for three ticks, giving
        // y = 3.3. Only the fourth tick subtracts 0.08, giving 4.4 - 0.08 = 4.32.
        double launch = 0.9 + 10 * 0.02;
        arena.tick(3);
        assertEquals(3 * launch, player.m_20186_(), 1e-9);
        arena.tick(1);
        assertEquals(4 * launch - 0.08, player.m_20186_(), 1e-9);
    }
}
