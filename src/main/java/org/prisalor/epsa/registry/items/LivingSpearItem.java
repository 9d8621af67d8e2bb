/*
 * Defines a spear-archetype weapon on the shared sword base that procs Needler on hit and extends
 * the wielder's entity reach. The reach bonus is attached when the game asks for attribute
 * modifiers, and only for the main-hand slot, so it applies only while the spear is held there.
 */
package org.prisalor.epsa.registry.items;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.item.SwordBaseItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

import org.prisalor.epsa.api.IApplyEffect;
import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.registry.ModWeaponArchetypes;
import org.tdddd.epca.impl.overworld.registry.ModEffects;

public class LivingSpearItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {
    
    /**
     * A fixed UUID gives the reach modifier the same identity each time the modifiers are built
     * for a stack.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("1f2a3b4c-5d6e-4f80-9a1b-2c3d4e5f6072");
    private static final double REACH_BONUS = 2.0;

    public LivingSpearItem(WeaponMaterial material, Item.Properties properties) {
        super(properties, material, ModWeaponArchetypes.SPEAR, 8.0F, 1.0F, 1.4, null);
    }

    @Override
    public List<AttackEffect> attackEffects() {
        return List.of(new AttackEffect(0.15F, ModEffects.NEEDLER.get(), 60, 0));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
        if (slot == EquipmentSlot.MAINHAND) {
            // The base modifiers are copied into a new multimap before adding, so the map returned
            // by the superclass is left unchanged.
            Multimap<Attribute, AttributeModifier> result = ArrayListMultimap.create(modifiers);
            result.put(
                    ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_MODIFIER_UUID, "Weapon modifier", REACH_BONUS,
                            AttributeModifier.Operation.ADDITION));
            return result;
        }
        // Any other slot gets the base modifiers unchanged, so the spear adds no reach from the
        // off hand or armor slots.
        return modifiers;
    }
}
