/*
 * Halberd weapon that plugs into ApplyEffectEvents through attackEffects and into the
 * GeoItemRenderManager path through IAutoGeoItem.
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

/** Halberd (custom archetype) with extra reach in the main hand and a chance to inflict Corrosive. */
public class LivingHalberdItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {

    public LivingHalberdItem(WeaponMaterial material, Item.Properties props) {
        // Passes the same 10.0, 1.5 and 1.2 that the HALBERD archetype suppliers return.
        super(props, material, ModWeaponArchetypes.HALBERD, 10.0F, 1.5F, 1.2D, null);
    }

    @Override
    public List<AttackEffect> attackEffects() {
        // A 15% roll per attack for 60 ticks at amplifier 0, shown in the tooltip as "15% · 3s".
        return List.of(
                new AttackEffect(0.15F, ModEffects.CORROSIVE.get(), 60, 0)
        );
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
        if (slot == EquipmentSlot.MAINHAND) {
            // The modifiers from super are copied into a new multimap before anything is added, so
            // the map that super returned is left unchanged.
            Multimap<Attribute, AttributeModifier> newModifiers = ArrayListMultimap.create(modifiers);
            // Adds 2.0 to ENTITY_REACH by ADDITION, on top of whatever super supplied.
            newModifiers.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_MODIFIER_UUID, "Weapon modifier", REACH_BONUS, AttributeModifier.Operation.ADDITION));
            return newModifiers;
        }
        // Every other slot gets the modifiers from super with no reach bonus.
        return modifiers;
    }

    /**
     * Fixed, so every call yields a modifier with the same identity rather than a new one.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("1f2a3b4c-5d6e-4f80-9a1b-2c3d4e5f6071");
    private static final double REACH_BONUS = 2.0;
}
