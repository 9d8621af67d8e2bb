// Stand-in for Spartan Weaponry's WeaponArchetype (another mod). The weapons pass their archetype's
// numbers to SwordBaseItem themselves, so the stand-in keeps none of its own.
package com.oblivioussp.spartanweaponry.util;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraftforge.common.ToolAction;

public class WeaponArchetype {
    public static final WeaponArchetype DAGGER = new WeaponArchetype();
    public static final WeaponArchetype LONGSWORD = new WeaponArchetype();
    public static final WeaponArchetype WARHAMMER = new WeaponArchetype();

    private WeaponArchetype() {
    }

    public WeaponArchetype(String name, boolean melee, TagKey<?> traitTag, WeaponType type,
                           Supplier<Double> attackSpeed, Supplier<Float> baseDamage,
                           Supplier<Float> damageMultiplier, ToolAction[] toolActions) {
    }
}
