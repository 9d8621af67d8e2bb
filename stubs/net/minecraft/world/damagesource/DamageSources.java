// Stand-in for Minecraft 1.20.1's DamageSources: the vanilla attack sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static final Holder<DamageType> PLAYER_ATTACK = vanilla("player_attack", "player");
    private static final Holder<DamageType> MOB_ATTACK = vanilla("mob_attack", "mob");

    /**
     * Holders are built here rather than looked up in the level's damage-type registry, as
     * Minecraft does.
     */
    private static Holder<DamageType> vanilla(String id, String messageId) {
        return new Holder<>(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id)),
                new DamageType(messageId));
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource(PLAYER_ATTACK, player, player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(MOB_ATTACK, mob, mob);
    }
}
