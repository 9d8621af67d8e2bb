package org.prisalor.epsa;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

import org.prisalor.epsa.example.ForgeHost;

/** A level the tests play in, with the mod loaded as the example loads it; it records every hit. */
final class Arena {
    static final ResourceKey<DamageType> PLAYER_ATTACK = damageType("minecraft", "player_attack");
    static final ResourceKey<DamageType> SMASH = damageType("epsa", "living_smash");
    static final ResourceKey<DamageType> SMASH_PIERCE = damageType("epsa", "living_smash_pierce");

    final ServerLevel level = new ServerLevel();
    final List<LivingAttackEvent> hits = new ArrayList<>();

    Arena() {
        ForgeHost.load();
        MinecraftForge.EVENT_BUS.addListener(LivingAttackEvent.class, event -> {
            if (event.getEntity().m_9236_() == level) hits.add(event);
        });
    }

    static ResourceKey<DamageType> damageType(String namespace, String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(namespace, path));
    }

    /** A player at (0, y, 0) looking along +z, holding the item in the main hand, never rolling an effect. */
    ServerPlayer player(Item held, double y) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, y, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        player.f_19796_ = () -> 1.0F;
        level.m_7967_(player);
        return player;
    }

    LivingEntity mob(double x, double z) {
        LivingEntity mob = new LivingEntity(level);
        mob.m_6034_(x, 0, z);
        mob.m_21153_(1000);
        level.m_7967_(mob);
        return mob;
    }

    /** Starts using the held item and holds it for the given ticks; the caller lets go. */
    InteractionResult charge(ServerPlayer player, int ticks) {
        InteractionResult result = player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
        tick(ticks);
        return result;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** The damage a target took of one type, summed. */
    double damage(LivingEntity target, ResourceKey<DamageType> type) {
        return hits.stream().filter(hit -> hit.getEntity() == target && hit.getSource().m_276093_(type))
                .mapToDouble(LivingAttackEvent::getAmount).sum();
    }
}
