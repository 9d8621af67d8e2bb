// Stand-in for Minecraft 1.20.1's BuiltInRegistries: the item registry, shared with ForgeRegistries.ITEMS.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();

    private BuiltInRegistries() {}
}
