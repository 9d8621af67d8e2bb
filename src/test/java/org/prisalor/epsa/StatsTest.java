/*
 * Checks the attribute modifiers the weapons give per equipment slot. All modifiers on one
 * attribute are summed, so a value split across several modifiers still compares as a single
 * number. Each test calls ForgeHost.load() first so the RegisterItems entries resolve.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.example.ForgeHost;
import org.prisalor.epsa.registry.RegisterItems;

class StatsTest {
    private static double amount(Multimap<Attribute, AttributeModifier> modifiers, Attribute attribute) {
        // An attribute with no modifiers sums to 0 instead of failing.
        return modifiers.get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    @Test
    void mainHandDamageAndSpeedComeFromMaterialAndArchetype() {
        ForgeHost.load();
        // Each pair is the f_22281_ sum and the f_22283_ sum, which the test's name calls damage
        // and speed. For example, the hammer must give 20 and -3.2.
        Map<Item, double[]> stats = Map.of(
                RegisterItems.LIVING_DAGGER.get(), new double[] {6.5, -1.5},
                RegisterItems.LIVING_LONGSWORD.get(), new double[] {10.5, -2.6},
                RegisterItems.LIVING_TACHI.get(), new double[] {13, -2},
                RegisterItems.LIVING_HALBERD.get(), new double[] {16, -2.8},
                RegisterItems.LIVING_WARHAMMER.get(), new double[] {10, -2.9},
                RegisterItems.LIVING_SPEAR.get(), new double[] {12, -2.6},
                RegisterItems.LIVING_HAMMER.get(), new double[] {20, -3.2});
        stats.forEach((weapon, expected) -> {
            var modifiers = weapon.getAttributeModifiers(EquipmentSlot.MAINHAND, new ItemStack(weapon));
            assertEquals(expected[0], amount(modifiers, Attributes.f_22281_), 1e-6);
            assertEquals(expected[1], amount(modifiers, Attributes.f_22283_), 1e-6);
        });
    }

    @Test
    void halberdAndSpearReachFurtherInTheMainHandOnly() {
        ForgeHost.load();
        for (Item weapon : new Item[] {RegisterItems.LIVING_HALBERD.get(), RegisterItems.LIVING_SPEAR.get()}) {
            ItemStack stack = new ItemStack(weapon);
            // The assertion has no tolerance, so the reach must come out exactly 2.0. The off hand
            // must carry no modifiers at all.
            assertEquals(2.0, amount(weapon.getAttributeModifiers(EquipmentSlot.MAINHAND, stack), ForgeMod.ENTITY_REACH.get()));
            assertTrue(weapon.getAttributeModifiers(EquipmentSlot.OFFHAND, stack).isEmpty());
        }
        Item dagger = RegisterItems.LIVING_DAGGER.get();
        // The dagger has no reach modifier, and an empty sum is 0.
        assertEquals(0, amount(dagger.getAttributeModifiers(EquipmentSlot.MAINHAND, new ItemStack(dagger)),
                ForgeMod.ENTITY_REACH.get()));
    }
}
