// Stand-in for Minecraft 1.20.1's CreativeModeTabs: the keys of the Combat and Ingredients tabs.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ =
            ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "combat"));
    public static final ResourceKey<CreativeModeTab> f_256968_ =
            ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "ingredients"));

    private CreativeModeTabs() {}
}
