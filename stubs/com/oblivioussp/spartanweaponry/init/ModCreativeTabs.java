// Stand-in for Spartan Weaponry's creative tabs (another mod): its Modded tab.
package com.oblivioussp.spartanweaponry.init;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    private static final Registry<CreativeModeTab> TABS = new Registry<>();
    private static final ResourceLocation MODDED_ID = new ResourceLocation("spartanweaponry", "modded");

    static {
        TABS.register(MODDED_ID, new CreativeModeTab());
    }

    public static final RegistryObject<CreativeModeTab> MODDED = RegistryObject.create(MODDED_ID, TABS);

    private ModCreativeTabs() {}
}
