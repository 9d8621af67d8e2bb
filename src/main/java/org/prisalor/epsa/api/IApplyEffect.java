package org.prisalor.epsa.api;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

/**
 * Weapons implementing this interface apply status effects on attack.
 */
public interface IApplyEffect {
    /**
     * A single effect definition with chance-based application.
     *
     * @param chance        the chance (0.0-1.0) to apply this effect on hit
     * @param effect        the status effect to apply
     * @param durationTicks duration in ticks
     * @param amplifier     effect amplifier
     */
    record AttackEffect(float chance, MobEffect effect, int durationTicks, int amplifier) {}

    /**
     * @return the primary effect (first in list), or null if there is none.
     */
    default MobEffect getEffect() {
        // Only the first entry counts as primary; its chance, duration and amplifier are ignored
        // here.
        var effects = attackEffects();
        return effects.isEmpty() ? null : effects.get(0).effect();
    }

    /**
     * @return list of effects with chances.
     */
    List<AttackEffect> attackEffects();

    /**
     * No-op by default, so implementers only override it when they need per-stack setup.
     */
    default void onAttackStart(ItemStack stack) {}
}
