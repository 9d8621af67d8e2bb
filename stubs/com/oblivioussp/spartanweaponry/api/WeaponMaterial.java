// Stand-in for Spartan Weaponry's WeaponMaterial (another mod): a tier that adds attack damage.
package com.oblivioussp.spartanweaponry.api;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class WeaponMaterial {
    private final Tiers tier;

    public WeaponMaterial(String name, String modId, Tiers tier, TagKey<Item> repairTag, TagKey<?> traitTag) {
        this.tier = tier;
    }

    public float getAttackDamage() {
        return tier.m_6631_();
    }
}
