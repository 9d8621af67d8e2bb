/*
 * Exercises the living tachi's dash through an Arena: charging and then calling m_21253_ sets the
 * player's motion, costs 2.0 saturation and starts a cooldown. Over the following ticks the moving
 * player cuts mobs in its path for 10 damage and 80 ticks of bleeding. Short holds, too little
 * food and a running cooldown stop the dash, and creative players dash for free.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.registry.RegisterItems;
import org.tdddd.epca.impl.overworld.registry.ModEffects;

class TachiTest {
    private final Arena arena = new Arena();

    private ServerPlayer tachiPlayer(double y) {
        return arena.player(RegisterItems.LIVING_TACHI.get(), y);
    }

    /**
     * Two ticks is the shortest hold that dashes, since the short-release test shows one tick does
     * not.
     */
    private void dash(ServerPlayer player) {
        arena.charge(player, 2);
        player.m_21253_();
    }

    private boolean onCooldown(ServerPlayer player) {
        return player.m_36335_().m_41519_(RegisterItems.LIVING_TACHI.get());
    }

    @Test
    void chargedReleaseDashesPaysAndCutsEachMobOnce() {
        ServerPlayer player = tachiPlayer(0);
        LivingEntity near = arena.mob(0, 2);
        LivingEntity far = arena.mob(0, 4);
        dash(player);
        assertEquals(2.0, player.m_20184_().f_82481_, 1e-9);
        // After 10 ticks both mobs, at 2 and 4 on z, have 990 health and 80 ticks of bleeding, and
        // saturation is 3.0. The cooldown is still running at tick 10 and has ended by tick 20.
        arena.tick(10);
        assertEquals(3.0F, player.m_36324_().m_38722_());
        assertTrue(onCooldown(player));
        for (LivingEntity mob : new LivingEntity[] {near, far}) {
            assertEquals(990, mob.m_21223_());
            assertEquals(80, mob.m_21124_(ModEffects.BLEEDING.get()).m_19557_());
        }
        arena.tick(10);
        assertFalse(onCooldown(player));
    }

    @Test
    void holdingPastTheFullChargeStillDashesOnRelease() {
        ServerPlayer player = tachiPlayer(0);
        arena.charge(player, 20);
        player.m_21253_();
        assertEquals(2.0, player.m_20184_().f_82481_, 1e-9);
    }

    @Test
    void airDashGoesAlongTheFlatLookAtALowerSpeed() {
        ServerPlayer player = tachiPlayer(3);
        // With m_146922_(90) and m_146926_(45) off the ground, the dash is -0.7 on x and 0 on z,
        // so the pitch is dropped and the speed is below the ground speed of 2.0.
        player.m_146922_(90);
        player.m_146926_(45);
        dash(player);
        assertEquals(-0.7, player.m_20184_().f_82479_, 1e-9);
        assertEquals(0, player.m_20184_().f_82481_, 1e-9);
    }

    @Test
    void shortReleaseHungerAndCooldownStopTheDash() {
        ServerPlayer quick = tachiPlayer(0);
        arena.charge(quick, 1);
        quick.m_21253_();
        ServerPlayer hungry = tachiPlayer(0);
        hungry.m_36324_().m_38717_(0);
        hungry.m_36324_().m_38705_(1);
        dash(hungry);
        for (ServerPlayer player : new ServerPlayer[] {quick, hungry}) {
            assertEquals(0, player.m_20184_().f_82481_);
            assertFalse(onCooldown(player));
        }
        assertEquals(5.0F, quick.m_36324_().m_38722_());
        assertEquals(1, hungry.m_36324_().m_38702_());

        ServerPlayer tired = tachiPlayer(0);
        dash(tired);
        // After one dash, a new charge returns FAIL and m_6117_ stays false, so the cooldown
        // blocks charging itself.
        assertEquals(InteractionResult.FAIL, arena.charge(tired, 0));
        assertFalse(tired.m_6117_());
    }

    @Test
    void saturationPaysFirstFoodIsRoundedUpAndCreativePaysNothing() {
        ServerPlayer player = tachiPlayer(0);
        FoodData food = player.m_36324_();
        food.m_38717_(0.5F);
        food.m_38705_(10);
        // The cost of 2.0 takes the 0.5 saturation first. The remaining 1.5 comes from food,
        // rounded up to 2, so 10 food becomes 8.
        dash(player);
        assertEquals(0.0F, food.m_38722_());
        assertEquals(8, food.m_38702_());

        ServerPlayer creative = tachiPlayer(0);
        // With f_35937_ set and no food or saturation, the dash still reaches 2.0 and food stays
        // 0.
        creative.m_150110_().f_35937_ = true;
        creative.m_36324_().m_38705_(0);
        creative.m_36324_().m_38717_(0);
        dash(creative);
        assertEquals(2.0, creative.m_20184_().f_82481_, 1e-9);
        assertEquals(0, creative.m_36324_().m_38702_());
    }

    @Test
    void bleedingFromTheDashAddsToWhatIsLeft() {
        ServerPlayer player = tachiPlayer(0);
        LivingEntity mob = arena.mob(0, 2);
        mob.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 30, 0));
        dash(player);
        arena.tick(3);
        // The expected 110 is the 30 ticks already running plus the dash's 80.
        assertEquals(110, mob.m_21124_(ModEffects.BLEEDING.get()).m_19557_());
    }

    @Test
    void stoppedDashCutsNothingMore() {
        ServerPlayer player = tachiPlayer(0);
        LivingEntity mob = arena.mob(0, 1);
        dash(player);
        // Motion is zeroed before any tick and restored after one, and the mob 1 ahead stays at
        // 1000, so a stopped dash does not resume cutting.
        player.m_20334_(0, 0, 0);
        arena.tick(1);
        player.m_20334_(0, 0, 2);
        arena.tick(1);
        assertEquals(1000, mob.m_21223_());
    }
}
