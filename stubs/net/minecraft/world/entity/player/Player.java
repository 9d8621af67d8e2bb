// Stand-in for Minecraft 1.20.1's Player: food, cooldowns, abilities, the held items' inventory
// tick, and an attack as the game makes it.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns(this);

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** Hurts the target for 1 plus the held item's main-hand attack damage, then lets the item hit it. */
    public void m_5706_(Entity target) {
        ItemStack stack = m_21205_();
        double damage = 1 + stack.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, stack)
                .get(Attributes.f_22281_).stream().mapToDouble(AttributeModifier::m_22218_).sum();
        if (target.m_6469_(m_269291_().m_269075_(this), (float) damage) && target instanceof LivingEntity living) {
            stack.m_41720_().m_7579_(stack, living, this);
        }
    }

    @Override
    protected void m_8107_() {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, m_9236_(), this, 0, hand == InteractionHand.MAIN_HAND);
        }
        super.m_8107_();
    }
}
