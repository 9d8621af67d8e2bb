/*
 * Checks the on-hit effects a weapon carries and how its tooltip lists them. Each test gets an
 * Arena, a fresh level with the mod loaded. hit() has a player holding the weapon call m_5706_ on
 * a mob one block ahead with a fixed roll, and tooltip() posts ItemTooltipEvent on the game bus
 * and reads the lines back. Fixing f_19796_ makes every random draw the same number, so each
 * effect's chance is compared against that one value. Charm gives arbitrary effect lists for
 * formatting checks.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.api.IApplyEffect;
import org.prisalor.epsa.registry.RegisterItems;
import org.prisalor.epsa.utils.EffectUtils;
import org.tdddd.epca.impl.overworld.registry.ModEffects;

class EffectsTest {
    /**
     * JUnit makes a new instance per test method, so each test has its own level and hit list,
     * while the mod itself loads only once per JVM.
     */
    private final Arena arena = new Arena();

    private LivingEntity hit(Item weapon, float roll) {
        ServerPlayer player = arena.player(weapon, 0);
        // This overrides Arena's 1.0, which would never roll an effect.
        player.f_19796_ = () -> roll;
        LivingEntity mob = arena.mob(0, 1);
        player.m_5706_(mob);
        return mob;
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void eachEffectAppliesWhenItsOwnRollIsUnderItsChance() {
        // With 0.17, fear's 15% chance fails (0.17 is not under 0.15) but bleeding's 20% succeeds.
        // Bleeding lands at the tachi's 4 s, which is 80 ticks, at amplifier 0.
        LivingEntity mob = hit(RegisterItems.LIVING_TACHI.get(), 0.17F);
        assertNull(mob.m_21124_(ModEffects.FEAR.get()));
        MobEffectInstance bleeding = mob.m_21124_(ModEffects.BLEEDING.get());
        assertEquals(80, bleeding.m_19557_());
        assertEquals(0, bleeding.m_19564_());
    }

    @Test
    void anEffectAlreadyOnTheTargetGoesUpALevelToFiveAndAddsItsTime() {
        LivingEntity raised = arena.mob(0, 1);
        LivingEntity capped = arena.mob(0, 1);
        raised.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 40, 2));
        capped.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 40, 5));
        ServerPlayer player = arena.player(RegisterItems.LIVING_DAGGER.get(), 0);
        // A roll of 0 is under any chance, so the dagger's bleeding applies on both hits.
        player.f_19796_ = () -> 0;
        player.m_5706_(raised);
        player.m_5706_(capped);
        // Bleeding goes from amplifier 2 to 3, and the duration becomes 40 + 80 = 120, the time
        // already on the mob plus what the hit adds. The mob that already had 5 stays at 5.
        assertEquals(3, raised.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
        assertEquals(120, raised.m_21124_(ModEffects.BLEEDING.get()).m_19557_());
        assertEquals(5, capped.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
    }

    @Test
    void mobsTheClientSideAndPlainItemsApplyNothing() {
        // The attacker is a plain LivingEntity holding the dagger with roll 0, and it deals damage
        // through m_6469_. No effect may follow, because the mod applies effects only on player
        // hits.
        LivingEntity byMob = arena.mob(0, 1);
        LivingEntity attacker = arena.mob(0, 2);
        attacker.f_19796_ = () -> 0;
        attacker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RegisterItems.LIVING_DAGGER.get()));
        byMob.m_6469_(attacker.m_269291_().m_269333_(attacker), 1);

        // This level is built with true, which is the client side per the test's name. Even a roll
        // of 0 must apply nothing there.
        Level client = new Level(true);
        Player clientPlayer = new Player(client);
        clientPlayer.f_19796_ = () -> 0;
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RegisterItems.LIVING_DAGGER.get()));
        LivingEntity onClient = new LivingEntity(client);
        clientPlayer.m_5706_(onClient);

        LivingEntity byHandle = hit(RegisterItems.LIVING_HANDLE.get(), 0);
        for (LivingEntity mob : new LivingEntity[] {byMob, onClient, byHandle}) {
            assertTrue(mob.m_21220_().isEmpty());
        }
    }

    @Test
    void tooltipListsEachEffect() {
        // The format is a header key, then one line per effect: a two-space indent, the effect
        // name, the chance as a whole percent, and the duration in whole seconds after a "·".
        assertEquals(List.of("tooltip.epsa.apply_effect", "  effect.epca.fear 15% · 4s", "  effect.epca.bleeding 20% · 4s"),
                tooltip(RegisterItems.LIVING_TACHI.get()));
        // An item with no effects gets no lines at all, not even the header.
        assertEquals(List.of(), tooltip(RegisterItems.LIVING_HANDLE.get()));
    }

    @Test
    void tooltipLevelsPercentAndWholeSeconds() {
        MobEffect fear = ModEffects.FEAR.get();
        // Each effect tests one formatting edge. 0.333 shows as 33%. 39 ticks shows as 1s, because
        // 39/20 = 1.95 is cut down. Amplifier 0 shows no level, 1 shows II, 19 shows XX, and 20
        // switches to the plain number 21.
        Item charm = new Charm(List.of(new IApplyEffect.AttackEffect(0.333F, fear, 39, 0),
                new IApplyEffect.AttackEffect(0.5F, fear, 40, 1),
                new IApplyEffect.AttackEffect(0.5F, fear, 40, 19),
                new IApplyEffect.AttackEffect(0.5F, fear, 40, 20)));
        assertEquals(List.of("tooltip.epsa.apply_effect", "  effect.epca.fear 33% · 1s",
                "  effect.epca.fear II 50% · 2s", "  effect.epca.fear XX 50% · 2s", "  effect.epca.fear 21 50% · 2s"),
                tooltip(charm));
    }

    @Test
    void effectLookupByRegistryName() {
        assertSame(ModEffects.BLEEDING.get(), EffectUtils.getEffectByRegistryName("epca:bleeding"));
        // A string that names no registered effect gives null rather than throwing.
        assertNull(EffectUtils.getEffectByRegistryName("Not A Name"));
    }

    private static final class Charm extends Item implements IApplyEffect {
        private final List<AttackEffect> effects;

        Charm(List<AttackEffect> effects) {
            super(new Item.Properties());
            this.effects = effects;
        }

        @Override
        public List<AttackEffect> attackEffects() {
            return effects;
        }
    }
}
