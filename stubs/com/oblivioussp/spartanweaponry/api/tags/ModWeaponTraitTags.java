// Stand-in for Spartan Weaponry's weapon trait tags (another mod).
package com.oblivioussp.spartanweaponry.api.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ModWeaponTraitTags {
    public static final TagKey<?> KATANA = tag("katana");
    public static final TagKey<?> HALBERD = tag("halberd");
    public static final TagKey<?> SPEAR = tag("spear");
    public static final TagKey<?> BATTLE_HAMMER = tag("battle_hammer");
    public static final TagKey<?> NETHERITE = tag("netherite");

    private ModWeaponTraitTags() {}

    private static TagKey<?> tag(String name) {
        return new TagKey<>(new ResourceLocation("spartanweaponry", name));
    }
}
