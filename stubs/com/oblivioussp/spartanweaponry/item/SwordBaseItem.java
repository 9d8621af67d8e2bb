// Stand-in for Spartan Weaponry's SwordBaseItem (another mod): main-hand attack damage is the
// weapon's base damage plus the material's bonus times the weapon's multiplier; attack speed is
// the weapon's own, on the player's base of 4.
package com.oblivioussp.spartanweaponry.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.util.WeaponArchetype;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SwordBaseItem extends Item {
    private static final double PLAYER_BASE_ATTACK_SPEED = 4.0;

    private final float attackDamage;
    private final double attackSpeed;

    public SwordBaseItem(Item.Properties properties, WeaponMaterial material, WeaponArchetype archetype,
                         float baseDamage, float damageMultiplier, double attackSpeed, Object extra) {
        super(properties);
        this.attackDamage = baseDamage + material.getAttackDamage() * damageMultiplier;
        this.attackSpeed = attackSpeed;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.MAINHAND) return super.getAttributeModifiers(slot, stack);
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage,
                        AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier",
                        attackSpeed - PLAYER_BASE_ATTACK_SPEED, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only adds one to the damage value here, unlike the game's SwordItem, which wears the
        // stack through hurtAndBreak and breaks it at full damage.
        stack.m_41721_(stack.m_41773_() + 1);
        return true;
    }
}
