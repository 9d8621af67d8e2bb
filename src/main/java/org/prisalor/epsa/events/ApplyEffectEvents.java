/*
 * Adds chance-based status effects to attacks, and matching tooltip lines, for items that
 * implement IApplyEffect. On each attack by a player holding such an item, onAttackStart runs
 * first. Every AttackEffect entry is then rolled on its own, and each success goes to
 * applyStackingEffect, which stacks onto an effect the target already has. onTooltip lists the
 * same attackEffects entries.
 */
package org.prisalor.epsa.events;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.prisalor.epsa.api.IApplyEffect;
import org.tdddd.epca.impl.utils.EffectApplicationInterceptor;

@Mod.EventBusSubscriber(modid = "epsa")
public final class ApplyEffectEvents {

    private ApplyEffectEvents() {
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        DamageSource source = event.getSource();

        Entity attacker = source.m_7639_();
        // A source with no attacker, or with an attacker that is not a player, fails the
        // instanceof check and ends the handler.
        if (!(attacker instanceof Player player) || player.m_9236_().f_46443_) return;

        var held = player.m_21205_();
        if (!(held.m_41720_() instanceof IApplyEffect weapon)) return;

        LivingEntity target = event.getEntity();
        // Runs once per attack before any roll, even if no entry is later applied.
        weapon.onAttackStart(held);

        for (IApplyEffect.AttackEffect entry : weapon.attackEffects()) {
            // A chance of zero or less is skipped. With a chance of 0.20, an entry applies when
            // the roll from m_188501_() is below 0.20.
            if (entry.chance() <= 0.0F) continue;
            if (player.m_217043_().m_188501_() < entry.chance()) {
                applyStackingEffect(target, entry);
            }
        }
    }

    /** An already active effect is raised one level (up to amplifier 5) and keeps its remaining duration. */
    private static void applyStackingEffect(LivingEntity target, IApplyEffect.AttackEffect entry) {
        MobEffectInstance existing = target.m_21124_(entry.effect());
        int duration = entry.durationTicks();
        int amplifier = entry.amplifier();

        if (existing != null) {
            // When the target already has the effect, the entry's own amplifier is ignored: the
            // new one is m_19564_() plus one, capped at 5, and the entry duration is added to
            // m_19557_(). Existing 2 with 40 ticks left plus an 80-tick entry gives 3 for 120
            // ticks, and 5 stays 5.
            amplifier = Math.min(5, existing.m_19564_() + 1);
            duration += existing.m_19557_();
        }

        EffectApplicationInterceptor.applyEffectSafely(target, new MobEffectInstance(entry.effect(), duration, amplifier));
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        var stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof IApplyEffect weapon)) return;

        List<Component> tooltip = event.getToolTip();
        tooltip.add(Component.m_237115_("tooltip.epsa.apply_effect")
                .m_130940_(ChatFormatting.GRAY));

        for (IApplyEffect.AttackEffect entry : weapon.attackEffects()) {
            tooltip.add(buildEffectLine(entry));
        }
    }

    private static Component buildEffectLine(IApplyEffect.AttackEffect entry) {
        Component name = Component.m_237115_(entry.effect().m_19481_())
                .m_130940_(ChatFormatting.GOLD);

        StringBuilder details = new StringBuilder();
        int level = entry.amplifier() + 1;
        if (level > 1) {
            // Level 1 shows no numeral and levels past 20 print as digits. Chance 0.20, 80 ticks
            // and amplifier 1 render as "II 20% · 4s".
            details.append(level <= ROMAN.length ? ROMAN[level - 1] : level).append(' ');
        }
        details.append(Math.round(entry.chance() * 100)).append('%');
        // Integer division drops partial seconds, so 30 ticks shows as 1s.
        details.append(" · ").append(entry.durationTicks() / 20).append('s');

        return Component.m_237113_("  ")
                .m_7220_(name)
                .m_7220_(Component.m_237113_(" " + details)
                        .m_130940_(ChatFormatting.GRAY));
    }

    private static final String[] ROMAN = {
            "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X",
            "XI", "XII", "XIII", "XIV", "XV", "XVI", "XVII", "XVIII", "XIX", "XX"
    };
    private static final int MAX_EFFECT_LEVEL = 6;
}
