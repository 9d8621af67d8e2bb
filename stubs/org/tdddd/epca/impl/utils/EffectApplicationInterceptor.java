// Stand-in for the epca mod's effect interceptor (another mod): puts the instance on the target
// in place of any it has.
package org.tdddd.epca.impl.utils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public final class EffectApplicationInterceptor {
    private EffectApplicationInterceptor() {}

    public static void applyEffectSafely(LivingEntity target, MobEffectInstance instance) {
        target.m_7292_(instance);
    }
}
