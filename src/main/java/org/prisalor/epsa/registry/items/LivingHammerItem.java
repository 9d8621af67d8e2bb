package org.prisalor.epsa.registry.items;

import com.mojang.logging.LogUtils;
import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.item.SwordBaseItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.prisalor.epsa.api.IApplyEffect;
import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.registry.ModWeaponArchetypes;
import org.slf4j.Logger;
import org.tdddd.epca.impl.overworld.registry.ModEffects;
import org.tdddd.epca.impl.utils.EffectApplicationInterceptor;

/**
 * Living Hammer.
 *
 * <ul>
 *   <li><b>Swing</b> — normal melee: knockback + 5s nausea on hit, 15% chance of Fear.</li>
 *   <li><b>Smash (hit after a drop)</b> — bonus damage scaled by the drop, a
 *       shockwave, and a wind burst that launches the user upward.</li>
 *   <li><b>Ring sweep (hold use, then release)</b> — a forward cone attack that
 *       flings and infects targets with Viral. Costs 3 hunger.</li>
 * </ul>
 */
public class LivingHammerItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {

    private static final Logger LOGGER = LogUtils.getLogger();

    // --- Fall-distance tuning -------------------------------------------------
    /** A smash triggers for a fall above this distance (blocks). */
    public static final float SMASH_FALL_THRESHOLD = 1.5F;
    /** At or above this fall, the heavy ground-smash shockwave (with vertical pop) fires. */
    public static final float SMASH_HEAVY_THRESHOLD = 5.0F;

    /** Ticks a smash can still be claimed after landing from a real drop. */
    private static final int LANDING_GRACE_TICKS = 40;
    /** Upward velocity above this counts as rising (a jump) and restarts the
     *  drop measurement. Blocks per tick. */
    private static final double RISE_SPEED_THRESHOLD = 0.1;

    // --- Smash damage (in its own damage type) --------------------------------
    /** Fall (blocks) up to which the first per-block rate applies. */
    private static final float SMASH_BONUS_TIER_1 = 3.0F;
    /** Fall (blocks) up to which the second per-block rate applies. */
    private static final float SMASH_BONUS_TIER_2 = 8.0F;

    private static final float SMASH_BONUS_TIER_1_PER_BLOCK = 4.0F;
    private static final float SMASH_BONUS_TIER_2_PER_BLOCK = 2.0F;
    private static final float SMASH_BONUS_TIER_3_PER_BLOCK = 1.0F;

    /** Fraction of smash damage that is armor-piercing (the rest is normal). */
    private static final double BREACH_FRACTION = 0.4;

    // --- Shockwave (applies to every smash) -----------------------------------
    private static final float SHOCKWAVE_RADIUS = 3.5F;
    private static final float SHOCKWAVE_POWER = 0.7F;
    /** Shockwave push factor for heavy smashes (5+ blocks). */
    private static final float SHOCKWAVE_POWER_HEAVY = 1.5F;
    /** Upward pop given to shockwave targets on heavy smashes. */
    private static final double SHOCKWAVE_HEAVY_UPWARD_POP = 0.35;

    // --- Smash wind burst (displacement on the user) --------------------------
    /** AoE for the wind burst around the smash impact point. */
    private static final float WIND_BURST_RADIUS = 3.5F;
    /** Base upward velocity of the wind burst launch (blocks/tick). */
    private static final double WIND_BURST_PLAYER_UPWARD = 0.9;
    /** Extra upward velocity per block fallen. */
    private static final double WIND_BURST_UPWARD_PER_BLOCK = 0.02;
    /** Cap on the upward launch velocity. */
    private static final double WIND_BURST_PLAYER_UPWARD_MAX = 1.25;
    /** Mobs in range are knocked away at this horizontal power. */
    private static final double WIND_BURST_MOB_POWER = 0.9;
    private static final double WIND_BURST_MOB_UPWARD = 0.55;

    // --- Melee ----------------------------------------------------------------
    private static final float KNOCKBACK_STRENGTH = 1.5F;
    private static final int NAUSEA_DURATION_TICKS = 100; // 5s

    private static final int SMASH_PARTICLE_COUNT = 40;

    private static final ResourceKey<DamageType> SMASH_DAMAGE_TYPE = ResourceKey.m_135785_(
            Registries.f_268580_, new ResourceLocation("epsa", "living_smash"));
    private static final ResourceKey<DamageType> SMASH_PIERCE_DAMAGE_TYPE = ResourceKey.m_135785_(
            Registries.f_268580_, new ResourceLocation("epsa", "living_smash_pierce"));

    private static final String PEAK_KEY = "epsa_smash_peak_y";
    private static final String FALL_KEY = "epsa_smash_fall";
    private static final String GRACE_KEY = "epsa_smash_grace";
    private static final String AIR_KEY = "epsa_smash_air";

    /** NBT: the wind burst's requested upward velocity (blocks/tick). */
    private static final String BURST_Y_KEY = "epsa_burst_y";
    /** NBT: remaining server ticks to force-apply the wind-burst launch. */
    private static final String BURST_TICKS_KEY = "epsa_burst_ticks";
    /** NBT: last game tick the burst was applied — guards double-apply within one tick. */
    private static final String BURST_TICK_GUARD_KEY = "epsa_burst_last_tick";
    /** Ticks to keep forcing the burst launch after a smash. */
    private static final int WIND_BURST_HOLD_TICKS = 3;

    public LivingHammerItem(WeaponMaterial material, Item.Properties properties) {
        super(properties, material, ModWeaponArchetypes.BATTLE_HAMMER, 14.0F, 1.5F, 0.8, null);
    }

    // --- Effect proc ----------------------------------------------------------

    @Override
    public List<AttackEffect> attackEffects() {
        // 15% chance to apply Fear for 3s.
        return List.of(new AttackEffect(0.15F, ModEffects.FEAR.get(), 60, 0));
    }

    // --- Inventory tick ---------------------------------------------------------

    /**
     * Server side: tracks the holder's drop for smashes and re-applies a pending
     * wind-burst launch.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotIndex, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotIndex, isSelected);
        // Runs only on the logical server; the client never updates the smash or burst NBT itself,
        // so the values the server sets are the ones in force.
        if (level.f_46443_) return;
        if (entity instanceof Player player) {
            trackSmashFall(player);
            applyWindBurstLaunch(player, level);
        }
    }

    /**
     * Re-asserts the pending wind burst each tick for {@link #WIND_BURST_HOLD_TICKS}
     * ticks, at most once per game tick, and syncs the motion to the client.
     */
    private void applyWindBurstLaunch(Player player, Level level) {
        CompoundTag data = player.getPersistentData();
        long now = level.m_46467_();
        // Keeps to one burst step per game tick even if this is called more than once in the same
        // tick, for example when the holder carries more than one hammer.
        if (data.m_128454_(BURST_TICK_GUARD_KEY) == now) return;
        int remaining = data.m_128451_(BURST_TICKS_KEY);
        if (remaining <= 0) return;

        data.m_128356_(BURST_TICK_GUARD_KEY, now);
        double launchY = data.m_128459_(BURST_Y_KEY);
        Vec3 motion = player.m_20184_();
        // Takes the larger of the current and the launch vertical speed, so the burst can only
        // raise upward motion and never cancels a faster rise.
        player.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, launchY), motion.f_82481_);
        player.f_19812_ = true;

        if (player instanceof ServerPlayer serverPlayer) {
            // Without this packet the client keeps predicting its own motion and the upward launch
            // would not show for the player.
            serverPlayer.f_8906_.m_9829_(
                    new ClientboundSetEntityMotionPacket(serverPlayer));
        }
        // Counts down from WIND_BURST_HOLD_TICKS; when it reaches 0, the check above stops the
        // launch from being reapplied.
        data.m_128405_(BURST_TICKS_KEY, remaining - 1);
    }

    // --- Smash tracking (attacker) --------------------------------------------

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.m_7579_(stack, target, attacker);
        if (!result || !(attacker instanceof Player player)) return result;
        // On the client the smash, knockback and nausea are skipped, but the hit still counts as
        // successful.
        if (target.m_9236_().f_46443_) return true;

        // Every hit knocks back and nauseates; a long enough drop upgrades the
        // hit to a smash: bonus damage scaled by fall, plus shockwave.
        knockback(target, attacker);
        // Amplifier 1 gives nausea level II.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, NAUSEA_DURATION_TICKS, 1));

        float smashFall = currentSmashFall(player);
        // Strictly above 1.5 blocks; a fall of exactly 1.5 only gets the normal swing effects.
        if (smashFall > SMASH_FALL_THRESHOLD) {
            performSmash(player, target, smashFall);
            // Runs after the smash so the same drop cannot add bonus damage to a second hit.
            consumeSmashFall(player);
        }
        return true;
    }

    /**
     * Tracks the holder's drop: rising restarts the measurement, otherwise the
     * drop is the distance below the highest point reached. After landing from a
     * drop of at least {@link #SMASH_FALL_THRESHOLD} it stays claimable for
     * {@link #LANDING_GRACE_TICKS}; otherwise it is wiped on the ground.
     */
    private void trackSmashFall(Player player) {
        CompoundTag data = player.getPersistentData();
        double y = player.m_20186_();
        double vy = player.m_20184_().f_82480_;

        // Water, lava, climbing and riding count as grounded, so a drop only counts while in free
        // fall.
        boolean grounded = player.m_20096_() || player.m_20069_()
                || player.m_20077_() || player.m_6147_() || player.m_20159_();

        if (!grounded) {
            // Airborne: any pending landing grace is cancelled.
            data.m_128379_(AIR_KEY, true);
            data.m_128405_(GRACE_KEY, 0);
            // Upward speed above 0.1 blocks per tick starts a new drop measurement, so a jump's
            // own height is never counted as a fall.
            if (vy > RISE_SPEED_THRESHOLD) {
                // real takeoff (a jump): drops start fresh from here
                data.m_128347_(PEAK_KEY, y);
                data.m_128347_(FALL_KEY, 0.0);
            } else {
                // non-rising (apex or falling) — peak only ever climbs
                double peak = Math.max(data.m_128459_(PEAK_KEY), y);
                data.m_128347_(PEAK_KEY, peak);
                // Example: peak 70.0 and y 64.5 give a tracked fall of 5.5, which is a heavy
                // smash.
                data.m_128347_(FALL_KEY, Math.max(0.0, peak - y));
            }
        } else {
            boolean wasAirborne = data.m_128471_(AIR_KEY);
            data.m_128379_(AIR_KEY, false);
            int grace = data.m_128451_(GRACE_KEY);
            // A landing is only recognised on the first grounded tick after being airborne; at
            // that point grace is reset to either 40 ticks or 0.
            if (wasAirborne) {
                // landing: grant the grace only if the drop reached the smash threshold
                grace = data.m_128459_(FALL_KEY) >= SMASH_FALL_THRESHOLD ? LANDING_GRACE_TICKS : 0;
            } else if (grace > 0) {
                grace--;
            }
            // Also fires on a landing below the threshold, where grace is already 0, so short hops
            // never leave a stored fall behind.
            if (grace <= 0) {
                // expired (or cancelled) — wipe so only a FRESH real drop from
                // this spot can ever be claimed
                data.m_128347_(FALL_KEY, 0.0);
                data.m_128347_(PEAK_KEY, y);
            }
            data.m_128405_(GRACE_KEY, grace);
        }
    }

    /**
     * The fall this hit may claim: the vanilla fall distance, or, while airborne
     * or within the landing grace, the larger of it and the tracked drop.
     */
    private float currentSmashFall(Player player) {
        CompoundTag data = player.getPersistentData();
        boolean airborne = data.m_128471_(AIR_KEY);
        int grace = data.m_128451_(GRACE_KEY);
        // On the ground with no grace left, only the vanilla fall distance counts, and that is
        // normally 0 on the ground.
        if (!airborne && grace <= 0) return player.f_19789_;

        // take the bigger of the vanilla fall distance and the tracked drop
        return (float) Math.max(player.f_19789_, data.m_128459_(FALL_KEY));
    }

    /** Consume the drop, so no single fall can smash twice (and the grace closes). */
    private void consumeSmashFall(Player player) {
        CompoundTag data = player.getPersistentData();
        data.m_128347_(FALL_KEY, 0.0);
        data.m_128347_(PEAK_KEY, player.m_20186_()); // restart the drop measurement from here
        data.m_128405_(GRACE_KEY, 0);
    }

    /**
     * Smash: bonus = fall × a tiered multiplier (4/block up to 3, 2/block up to 8,
     * 1/block beyond), split 40% armor-piercing / 60% normal. The attacker's fall
     * distance is reset, then particles, shockwave and wind burst follow.
     */
    private void performSmash(Player player, LivingEntity target, float fallDistance) {
        float bonus = smashBonusFor(fallDistance);
        if (bonus > 0) {
            dealSmashDamage(player, target, bonus);
        }

        // Resets vanilla fall distance as well, so the same fall cannot be claimed again through
        // the vanilla value.
        player.f_19789_ = 0.0F;

        spawnSmashParticles(target);

        // Exactly 5.0 blocks already counts as heavy.
        boolean heavy = fallDistance >= SMASH_HEAVY_THRESHOLD;
        shockwave(player, target, heavy);
        windBurst(player, target, fallDistance);

        LOGGER.debug("Living hammer smash: fall={} blocks, bonus={} damage",
                fallDistance, bonus);
    }

    /** Tiered drop → bonus map: fall × 4 (≤3), +2/block (≤8), +1/block beyond. */
    private static float smashBonusFor(float fall) {
        // Example: a 2-block fall gives 8 bonus. A 10-block fall gives 12 + 10 + 2 = 24 bonus.
        if (fall <= SMASH_BONUS_TIER_1) {
            return SMASH_BONUS_TIER_1_PER_BLOCK * fall;
        }
        float capped = Math.min(fall, SMASH_BONUS_TIER_2);
        float bonus = SMASH_BONUS_TIER_1_PER_BLOCK * SMASH_BONUS_TIER_1
                + SMASH_BONUS_TIER_2_PER_BLOCK * (capped - SMASH_BONUS_TIER_1);
        bonus += SMASH_BONUS_TIER_3_PER_BLOCK * Math.max(0.0F, fall - SMASH_BONUS_TIER_2);
        return bonus;
    }

    /** Split the smash bonus into a normal part + an armor-piercing part. */
    private void dealSmashDamage(Player player, LivingEntity target, float bonus) {
        // Example: a bonus of 24 splits into 9.6 pierce damage and 14.4 normal damage.
        float pierced = (float) (bonus * BREACH_FRACTION);
        float blocked = bonus - pierced;
        if (blocked > 0) smashDamage(target, player, blocked, SMASH_DAMAGE_TYPE);
        if (pierced > 0) smashDamage(target, player, pierced, SMASH_PIERCE_DAMAGE_TYPE);
    }

    /**
     * Deliver smash damage under a specific damage type, from the attacker. The
     * type is looked up in the target level's registry; nothing happens if it
     * is not registered.
     */
    private void smashDamage(LivingEntity target, Player player, float amount,
                             ResourceKey<DamageType> typeKey) {
        // If the epsa damage types are missing from the registry, the smash bonus is dropped
        // without any error.
        target.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                .m_203636_(typeKey)
                .ifPresent(type ->
                        target.m_6469_(new DamageSource(type, player, player), amount));
    }

    /** Vanilla-style knockback away from the attacker. */
    private void knockback(LivingEntity target, LivingEntity attacker) {
        // The direction points from the target toward the attacker, which is the form the
        // knockback call uses to push the target away from the attacker.
        double dx = attacker.m_20185_() - target.m_20185_();
        double dz = attacker.m_20189_() - target.m_20189_();
        target.m_147240_(KNOCKBACK_STRENGTH, dx, dz);
    }

    /**
     * Shockwave: push mobs near the smash target away horizontally. Heavy smashes
     * also pop them up.
     */
    private void shockwave(Player player, LivingEntity target, boolean heavy) {
        float power = heavy ? SHOCKWAVE_POWER_HEAVY : SHOCKWAVE_POWER;
        List<LivingEntity> nearby = target.m_9236_().m_6443_(LivingEntity.class,
                target.m_20191_().m_82400_(SHOCKWAVE_RADIUS),
                e -> e != player && e != target && e.m_6084_());
        for (LivingEntity entity : nearby) {
            double dx = entity.m_20185_() - target.m_20185_();
            double dz = entity.m_20189_() - target.m_20189_();
            double lengthSq = dx * dx + dz * dz;
            // Entities standing almost exactly on the target's axis are skipped to avoid dividing
            // by zero.
            if (lengthSq > 1.0E-6) {
                double length = Math.sqrt(lengthSq);
                Vec3 motion = entity.m_20184_();
                // Horizontal speed is replaced rather than added to; vertical speed is kept, plus
                // the pop on heavy smashes.
                entity.m_20334_(dx / length * power,
                        motion.f_82480_ + (heavy ? SHOCKWAVE_HEAVY_UPWARD_POP : 0),
                        dz / length * power);
                entity.f_19812_ = true;
            }
        }
    }

    /**
     * Smash wind burst: mobs around the impact point (the target included) are
     * pushed away from it and up; the user is launched upward, more the longer
     * the fall, up to a cap.
     */
    private void windBurst(Player player, LivingEntity target, float fallDistance) {
        // This cast is only valid because the method is reached from the server-only branch of the
        // hit handler.
        ServerLevel level = (ServerLevel) target.m_9236_();
        double cx = target.m_20185_();
        double cy = target.m_20186_() + target.m_20206_() * 0.5;
        double cz = target.m_20189_();

        // Mobs: horizontal push away from the impact point, added to the shockwave's.
        List<LivingEntity> nearby = level.m_6443_(LivingEntity.class,
                target.m_20191_().m_82400_(WIND_BURST_RADIUS),
                e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            double dx = entity.m_20185_() - cx;
            double dz = entity.m_20189_() - cz;
            double lengthSq = dx * dx + dz * dz;
            if (lengthSq > 1.0E-6) {
                double length = Math.sqrt(lengthSq);
                Vec3 motion = entity.m_20184_();
                entity.m_20334_(motion.f_82479_ + dx / length * WIND_BURST_MOB_POWER,
                        motion.f_82480_ + WIND_BURST_MOB_UPWARD,
                        motion.f_82481_ + dz / length * WIND_BURST_MOB_POWER);
                entity.f_19812_ = true;
            }
        }

        // User: upward launch that only raises the current vertical speed.
        // It is re-asserted for the next ticks (see WIND_BURST_HOLD_TICKS).
        double launch = Math.min(WIND_BURST_PLAYER_UPWARD_MAX,
                WIND_BURST_PLAYER_UPWARD + fallDistance * WIND_BURST_UPWARD_PER_BLOCK);
        CompoundTag data = player.getPersistentData();
        data.m_128347_(BURST_Y_KEY, launch);
        // Reapplied by the inventory tick for the next 3 server ticks, so ground friction or other
        // motion updates cannot cut the launch short.
        data.m_128405_(BURST_TICKS_KEY, WIND_BURST_HOLD_TICKS);

        Vec3 motion = player.m_20184_();
        player.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, launch), motion.f_82481_);
        player.f_19812_ = true;

        level.m_8767_(ParticleTypes.f_123796_, cx, cy, cz,
                30, 0.8, 0.5, 0.8, 0.05);
    }

    // --- Ring-sweep skill -------------------------------------------------------

    /** Max use duration (ticks) — the sweep charges up to here. */
    private static final int CHARGE_MAX_TICKS = 40;
    /** Minimum charge before the ring-sweep triggers on release. */
    private static final int CHARGE_MIN_TICKS = 10;
    /** Server charge particles at this interval. */
    private static final int CHARGE_PARTICLE_INTERVAL = 5;

    /** Ring-sweep damage, reach, cone and fling. */
    private static final float SWEEP_DAMAGE = 12.0F;
    private static final float SWEEP_REACH = 5.0F;
    private static final float SWEEP_CONE_DOT = 0.6F;
    private static final double SWEEP_FLING_SPEED = 1.2;
    private static final double SWEEP_LAUNCH_Y = 0.7;

    // --- Viral + food cost ----------------------------------------------------

    /** Viral duration per sweep hit; added to any remaining duration. */
    private static final int VIRAL_DURATION_TICKS = 600;
    /** Hunger (saturation first, then food) drained per ring-sweep cast. */
    private static final float FOOD_COST = 3.0F;
    /** Skill cooldown after a ring-sweep cast. */
    private static final int SKILL_COOLDOWN_TICKS = 20;

    /**
     * Ring-sweep: hits living entities in a horizontal cone along the look
     * direction, within a flat reach and a 3-block vertical cap.
     */
    private void castSweep(Player player) {
        // When the player cannot pay, a sound plays but no cooldown or cost is applied.
        if (!canPayFood(player)) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12507_,
                    SoundSource.PLAYERS, 0.8F, 1.0F);
            return;
        }
        payFood(player);
        player.m_36335_().m_41524_(this, SKILL_COOLDOWN_TICKS);

        ServerLevel level = (ServerLevel) player.m_9236_();
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        double lookHLength = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
        double lookHx = lookHLength > 1.0E-6 ? look.f_82479_ / lookHLength : 0.0;
        // When looking straight up or down, the horizontal look direction falls back to +Z.
        double lookHz = lookHLength > 1.0E-6 ? look.f_82481_ / lookHLength : 1.0;

        List<LivingEntity> targets = level.m_6443_(LivingEntity.class,
                player.m_20191_().m_82400_(SWEEP_REACH),
                e -> e != player && e.m_6084_());

        int hitCount = 0;
        for (LivingEntity target : targets) {
            Vec3 to = target.m_146892_().m_82546_(eye);
            double horizontalDistSq = to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_;
            // The sweep is a flat disc measured from eye to eye: at most 5 blocks horizontally and
            // within 3 blocks vertically. The box query above only narrows the search.
            if (horizontalDistSq > SWEEP_REACH * SWEEP_REACH || Math.abs(to.f_82480_) > 3.0) continue;
            double horizDist = Math.sqrt(horizontalDistSq);
            if (horizDist <= 1.0E-5) continue;
            double dot = (to.f_82479_ / horizDist) * lookHx + (to.f_82481_ / horizDist) * lookHz;
            // A dot product of 0.6 allows about 53 degrees either side of the horizontal look
            // direction.
            if (dot < SWEEP_CONE_DOT) continue;
            target.m_6469_(player.m_269291_().m_269075_(player), SWEEP_DAMAGE);
            applyViral(target);
            // Replaces the target's motion entirely, with no knockback resistance taken into
            // account.
            target.m_20256_(new Vec3(lookHx * SWEEP_FLING_SPEED, SWEEP_LAUNCH_Y, lookHz * SWEEP_FLING_SPEED));
            target.f_19812_ = true;
            hitCount++;
        }

        // forward shockwave ring + strike sound
        double dx = -Math.sin(Math.toRadians(player.m_146908_()));
        double dz = Math.cos(Math.toRadians(player.m_146908_()));
        level.m_8767_(ParticleTypes.f_123766_,
                player.m_20185_() + dx, player.m_20227_(0.5),
                player.m_20189_() + dz,
                0, dx, 0.0, dz, 0.0);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_,
                SoundSource.PLAYERS, 1.0F, 1.0F);
        LOGGER.debug("Living hammer sweep cast: {} targets hit", hitCount);
    }

    /** Apply Viral, adding the new duration to any remaining one. */
    private void applyViral(LivingEntity target) {
        MobEffect viral = ModEffects.VIRAL.get();
        int duration = VIRAL_DURATION_TICKS;
        MobEffectInstance existing = target.m_21124_(viral);
        if (existing != null) {
            // Durations stack: a target with 200 ticks of Viral left goes to 800.
            duration += existing.m_19557_();
        }
        EffectApplicationInterceptor.applyEffectSafely(target,
                new MobEffectInstance(viral, duration, 0));
    }

    /** Hunger is the skill fuel: food + saturation buffer pay for a cast. */
    private boolean canPayFood(Player player) {
        // Creative-style instabuild abilities skip the hunger cost, both when checking and when
        // paying.
        if (player.m_150110_().f_35937_) return true;
        FoodData food = player.m_36324_();
        return food.m_38702_() + food.m_38722_() >= FOOD_COST;
    }

    /** Saturation soaks the cost first, then food shanks. */
    private void payFood(Player player) {
        if (player.m_150110_().f_35937_) return;
        FoodData food = player.m_36324_();
        float remaining = FOOD_COST;
        float sat = food.m_38722_();
        if (sat > 0) {
            float satPaid = Math.min(sat, remaining);
            sat -= satPaid;
            remaining -= satPaid;
            food.m_38717_(sat);
        }
        if (remaining > 0) {
            // A fractional remainder is rounded up, so 0.5 still costs a whole food point.
            food.m_38705_(Math.max(0, food.m_38702_() - (int) Math.ceil(remaining)));
        }
    }

    /**
     * Main hand: starts charging the ring sweep unless the item is on cooldown.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack hammer = player.m_21120_(hand);
        if (hand == InteractionHand.MAIN_HAND) {
            // While on cooldown the use is failed, so charging cannot start.
            if (player.m_36335_().m_41519_(hammer.m_41720_())) {
                return InteractionResultHolder.m_19100_(hammer);
            }
            // Off-hand use falls through to the parent class behaviour.
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(hammer);
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The sweep charges for up to 40 ticks; this is also the value that timeLeft counts down
        // from.
        return CHARGE_MAX_TICKS;
    }

    /** Held past the full charge, the use waits for the release instead of ending unswept. */
    @Override
    public boolean m_41463_(ItemStack stack) {
        return true;
    }

    /** No use animation while charging. */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    /**
     * While charging, the server emits a few particles in front of the player
     * every {@link #CHARGE_PARTICLE_INTERVAL} ticks.
     */
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (level.f_46443_) return;
        if (!(entity instanceof Player player)) return;

        int charged = CHARGE_MAX_TICKS - remainingUseDuration;
        // Particles appear at charge ticks 5, 10, 15 and so on, never at tick 0.
        if (charged <= 0 || charged % CHARGE_PARTICLE_INTERVAL != 0) return;
        ServerLevel server = (ServerLevel) level;
        Vec3 look = player.m_20154_();
        server.m_8767_(ParticleTypes.f_123796_,
                player.m_20185_() + look.f_82479_ * 1.6, player.m_20227_(1.35),
                player.m_20189_() + look.f_82481_ * 1.6,
                3, 0.15, 0.1, 0.15, 0.01);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (level.f_46443_) return;
        if (!(entity instanceof Player player)) return;

        // Releasing before 10 ticks cancels the sweep without any cost.
        int drawn = CHARGE_MAX_TICKS - timeLeft;
        if (drawn >= CHARGE_MIN_TICKS) {
            castSweep(player);
        }
    }

    private void spawnSmashParticles(LivingEntity target) {
        ServerLevel serverLevel = (ServerLevel) target.m_9236_();
        BlockPos groundPos = target.m_20097_();
        BlockState state = target.m_9236_().m_8055_(groundPos);
        // If the block at the target's feet is air, the block below is checked instead; if that is
        // air too, no dust is spawned.
        if (state.m_60795_()) {
            groundPos = groundPos.m_7495_();
            state = target.m_9236_().m_8055_(groundPos);
        }
        if (state.m_60795_()) return;

        serverLevel.m_8767_(
                new BlockParticleOption(ParticleTypes.f_123794_, state),
                target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_(),
                SMASH_PARTICLE_COUNT, 0.5, 0.5, 0.5, 0.1);
    }
}
