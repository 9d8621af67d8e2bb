// Stand-in for Forge's ForgeRegistries; ITEMS is the game's own item registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = BuiltInRegistries.f_257033_;
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

    private ForgeRegistries() {}
}
