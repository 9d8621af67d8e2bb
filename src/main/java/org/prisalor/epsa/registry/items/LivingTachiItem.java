/*
 * Turns a tachi into a charge-and-release dash weapon. Using it in the main hand starts a charge
 * that throws particles while held. Releasing it after enough ticks launches the player
 * horizontally along their look direction. On the server the launch costs food, sets a cooldown
 * and stores a DashState in ACTIVE_DASHES. The per-tick inventory callback then advances that
 * state, cutting each nearby living entity once and stacking bleeding on it until the dash times
 * out or slows down.
 */
package org.prisalor.epsa.registry.items;

import com.mojang.logging.LogUtils;
import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.item.SwordBaseItem;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.prisalor.epsa.api.IApplyEffect;
import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.registry.ModWeaponArchetypes;
import org.slf4j.Logger;
import org.tdddd.epca.impl.overworld.registry.ModEffects;
import org.tdddd.epca.impl.utils.EffectApplicationInterceptor;

public class LivingTachiItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final int CHARGE_MAX_TICKS = 12;
    private static final int CHARGE_MIN_TICKS = 2;
    private static final int CHARGE_PARTICLE_INTERVAL = 2;
    private static final float DASH_DISTANCE = 6.0f;
    private static final double DASH_VELOCITY = 2.0;
    private static final double DASH_AIR_MULTIPLIER = 0.35D;
    private static final double DASH_CUT_MIN_SPEED = 0.30D;
    private static final int DASH_CUT_MAX_TICKS = 30;
    private static final float DASH_HIT_RADIUS = 1.2f;
    private static final float SLASH_DAMAGE = 10.0f;
    private static final int BLEED_DURATION_TICKS = 80;
    private static final float FOOD_COST = 2.0f;
    private static final int SKILL_COOLDOWN_TICKS = 20;
    /**
     * Shared by every tachi instance and keyed by player; only server-side calls write to it. Weak
     * keys let an entry go once its player object is no longer referenced elsewhere.
     */
    private static final Map<Player, DashState> ACTIVE_DASHES = new WeakHashMap<>();

    /**
     * Holds the data for one dash: the unit horizontal direction, a tick budget, the last game
     * tick processed, and the UUIDs already hit, so each target takes the slash only once per
     * dash.
     */
    private static final class DashState {
        double dirX;
        double dirZ;
        int ticksLeft;
        long lastTick = -1L;
        final Set<UUID> cut = new HashSet<>();
    }

    public LivingTachiItem(WeaponMaterial material, Item.Properties properties) {
        super(properties, material, ModWeaponArchetypes.TACHI, 9.0F, 1.0F, 2.0D, null);
    }

    @Override
    public List<AttackEffect> attackEffects() {
        return List.of(
                new AttackEffect(0.15f, ModEffects.FEAR.get(), 80, 0),
                new AttackEffect(0.2f, ModEffects.BLEEDING.get(), BLEED_DURATION_TICKS, 0)
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the main hand charges, and an item still on cooldown refuses the use; the offhand
        // falls back to the base sword behaviour.
        if (hand == InteractionHand.MAIN_HAND) {
            if (player.m_36335_().m_41519_(stack.m_41720_())) {
                return InteractionResultHolder.m_19100_(stack);
            }
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return CHARGE_MAX_TICKS;
    }

    // Held past the full charge, the use waits for the release instead of ending without a dash.
    @Override
    public boolean m_41463_(ItemStack stack) {
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotIndex, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotIndex, isSelected);
        // Runs only on the server, where dash state exists. It is called for the item in each
        // inventory slot, so tickDash must skip a second pass within the same game tick.
        if (!level.f_46443_ && entity instanceof Player player) {
            tickDash(player, level);
        }
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack,
                        int remainingUseDuration) {
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return;
        }
        // Example: remaining 8 gives held 4, an even count, so one particle spawns 1.8 blocks
        // ahead of the player along the look vector.
        int held = CHARGE_MAX_TICKS - remainingUseDuration;
        if (held > 0 && (held % CHARGE_PARTICLE_INTERVAL) == 0) {
            ServerLevel server = (ServerLevel) level;
            Vec3 look = player.m_20154_();
            server.m_8767_(
                    ParticleTypes.f_123797_,
                    player.m_20185_() + look.f_82479_ * 1.8D,
                    player.m_20227_(1.4D),
                    player.m_20189_() + look.f_82481_ * 1.8D,
                    1,
                    0.1D, 0.1D, 0.1D,
                    0.02D
            );
        }
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity,
                        int timeLeft) {
        if (!(entity instanceof Player player)) {
            return;
        }
        // Runs on both sides so the client moves the player at once. Example: a release with
        // timeLeft 11 means held 1, below the 2-tick minimum, so no dash starts.
        int held = CHARGE_MAX_TICKS - timeLeft;
        if (held >= CHARGE_MIN_TICKS) {
            startDash(player, !level.f_46443_);
        }
    }

    private void startDash(Player player, boolean serverSide) {
        // Without enough food the dash is refused, and the server plays a sound so the player
        // notices.
        if (!canPayFood(player)) {
            if (serverSide) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12507_, SoundSource.PLAYERS, 0.8F, 1.0F);
            }
            return;
        }

        if (serverSide) {
            payFood(player);
            player.m_36335_().m_41524_(this, SKILL_COOLDOWN_TICKS);
        }

        Vec3 look = player.m_20154_();
        // Horizontal length of the look vector. Looking straight up or down leaves almost none, so
        // there is no direction to dash in.
        double lookH = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
        if (lookH <= 1.0E-5D) {
            return;
        }
        // Normalising keeps dash speed independent of pitch: look (0.3, -0.8, 0.4) has horizontal
        // length 0.5, giving direction (0.6, 0.8).
        double dirX = look.f_82479_ / lookH;
        double dirZ = look.f_82481_ / lookH;
        // Speed is 2.0 on the ground and 0.7 in the air. Vertical motion is kept, so jumps and
        // falls carry on.
        double speed = DASH_VELOCITY * (player.m_20096_() ? 1.0D : DASH_AIR_MULTIPLIER);
        Vec3 motion = player.m_20184_();
        player.m_20334_(dirX * speed, motion.f_82480_, dirZ * speed);
        // Marks the velocity change so the server sends it to the client.
        player.f_19812_ = true;

        if (serverSide) {
            DashState state = new DashState();
            state.dirX = dirX;
            state.dirZ = dirZ;
            state.ticksLeft = DASH_CUT_MAX_TICKS;
            ACTIVE_DASHES.put(player, state);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    private void tickDash(Player player, Level level) {
        DashState state = ACTIVE_DASHES.get(player);
        if (state == null) {
            return;
        }
        long now = level.m_46467_();
        // Several tachis in one inventory each call this every tick; the stored game time lets
        // only the first call advance the dash.
        if (state.lastTick == now) {
            return;
        }
        state.lastTick = now;

        Vec3 motion = player.m_20184_();
        // Speed along the dash direction: motion (0.5, y, 0.2) with direction (1, 0) gives 0.5,
        // enough to keep cutting.
        double forwardSpeed = motion.f_82479_ * state.dirX + motion.f_82481_ * state.dirZ;
        // The decrement comes before the check, so a 30-tick budget yields at most 29 cutting
        // ticks. Slowing below 0.30, for example against a wall, also ends the dash.
        state.ticksLeft--;
        if (state.ticksLeft <= 0 || forwardSpeed < DASH_CUT_MIN_SPEED) {
            ACTIVE_DASHES.remove(player);
            return;
        }

        List<LivingEntity> nearby = level.m_6443_(
                LivingEntity.class,
                player.m_20191_().m_82400_(DASH_HIT_RADIUS),
                target -> target != player && target.m_6084_()
        );
        for (LivingEntity entity : nearby) {
            // Set.add returns false for a UUID already cut, so a target that stays in range for
            // several ticks is hit only once.
            if (!state.cut.add(entity.m_20148_())) {
                continue;
            }
            entity.m_6469_(player.m_269291_().m_269075_(player), SLASH_DAMAGE);
            applyBleed(entity);
        }

        ((ServerLevel) level).m_8767_(
                ParticleTypes.f_123797_,
                player.m_20185_(),
                player.m_20227_(0.6D),
                player.m_20189_(),
                1,
                0.1D, 0.15D, 0.1D,
                0.02D
        );
    }

    private void applyBleed(LivingEntity target) {
        int duration = BLEED_DURATION_TICKS;
        MobEffectInstance existing = target.m_21124_(ModEffects.BLEEDING.get());
        if (existing != null) {
            // Stacks rather than refreshes: 50 ticks left becomes 130.
            duration += existing.m_19557_();
        }

        EffectApplicationInterceptor.applyEffectSafely(target, new MobEffectInstance(ModEffects.BLEEDING.get(), duration, 0));
    }

    private boolean canPayFood(Player player) {
        // Players with the instant-build ability, as in creative mode, pay nothing.
        if (player.m_150110_().f_35937_) {
            return true;
        }
        FoodData food = player.m_36324_();
        // Saturation counts toward the cost: food 1 with saturation 1.5 totals 2.5, which is
        // enough.
        return food.m_38702_() + food.m_38722_() >= FOOD_COST;
    }

    private void payFood(Player player) {
        if (player.m_150110_().f_35937_) {
            return;
        }
        FoodData food = player.m_36324_();
        float remaining = FOOD_COST;
        float saturation = food.m_38722_();
        // Saturation is drained first; any remainder is rounded up and taken from the food level,
        // floored at zero. Example: saturation 0.5 leaves 1.5 to pay, so food drops by 2.
        if (saturation > 0.0f) {
            float taken = Math.min(saturation, remaining);
            saturation -= taken;
            remaining -= taken;
            food.m_38717_(saturation);
        }
        if (remaining > 0.0f) {
            food.m_38705_(Math.max(0, food.m_38702_() - (int) Math.ceil(remaining)));
        }
    }

}
