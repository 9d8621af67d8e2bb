// Stand-in for Spartan Weaponry's item tags (another mod).
package com.oblivioussp.spartanweaponry.api.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {
    public static final TagKey<Item> NETHERITE_INGOT = new TagKey<>(new ResourceLocation("forge", "ingots/netherite"));

    private ModItemTags() {}
}
