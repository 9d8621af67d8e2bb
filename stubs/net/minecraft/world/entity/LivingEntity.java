// Stand-in for Minecraft 1.20.1's LivingEntity: health, effects, two hands and an item in use.
// Hurting posts Forge's LivingAttackEvent first, as Forge's hook does.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new LinkedHashMap<>();
    private float health = 20.0F;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    public LivingEntity(Level level) {
        super(level);
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Any value is stored, where Minecraft clamps health between 0 and max health.
     */
    public void m_21153_(float health) {
        this.health = health;
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    /**
     * This always returns true, even if the event is canceled, and skips armor and invulnerable
     * ticks; Forge makes a canceled hurt return false.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
        health = Math.max(0, health - amount);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /**
     * Any existing instance is replaced, where Minecraft keeps the stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    /**
     * This pushes away without halving current motion or lifting the entity, unlike Minecraft.
     */
    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        if (length < 1.0E-4) return;
        m_20334_(m_20184_().f_82479_ - x / length * strength, m_20184_().f_82480_,
                m_20184_().f_82481_ - z / length * strength);
    }

    public boolean m_6147_() {
        return false;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public void m_21253_() {
        if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    @Override
    public void m_8119_() {
        if (m_6117_()) {
            if (useItemRemaining > 0) useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
            // When the use runs out it just ends, as Item's own finishUsingItem does, unless the item
            // acts on release: then it is held until let go.
            if (--useItemRemaining <= 0 && !useItem.m_41720_().m_41463_(useItem)) m_5810_();
        }
        m_8107_();
    }

    protected void m_8107_() {
        move();
    }
}
