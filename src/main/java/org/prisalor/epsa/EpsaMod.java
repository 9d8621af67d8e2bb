/*
 * Wires the mod into Forge at load: the constructor takes the mod event bus, attaches the item
 * register to it and subscribes two listeners. One fills creative tabs with the registered weapons
 * and the handle; the other adds the recipe generator during data generation.
 */
package org.prisalor.epsa;

import com.oblivioussp.spartanweaponry.init.ModCreativeTabs;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.prisalor.epsa.datagen.RecipeProviderData;
import org.prisalor.epsa.registry.RegisterItems;

@Mod(EpsaMod.MODID)
public class EpsaMod {
    public static final String MODID = "epsa";

    public EpsaMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        RegisterItems.ITEMS.register(bus);
        bus.addListener(this::addCreative);
        bus.addListener(this::gatherData);
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The recipe provider only runs when the data run includes server data, since recipes are
        // server-side data.
        generator.addProvider(event.includeServer(), new RecipeProviderData(generator.getPackOutput()));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The weapons go into either a vanilla tab matched by key or the Spartan Weaponry tab
        // matched by instance; the handle check below is a separate if, so it runs either way.
        if (event.getTabKey() == CreativeModeTabs.f_256797_
                || event.getTab() == ModCreativeTabs.MODDED.get()) {
            event.m_246326_(RegisterItems.LIVING_DAGGER.get());
            event.m_246326_(RegisterItems.LIVING_LONGSWORD.get());
            event.m_246326_(RegisterItems.LIVING_TACHI.get());
            event.m_246326_(RegisterItems.LIVING_HALBERD.get());
            event.m_246326_(RegisterItems.LIVING_WARHAMMER.get());
            event.m_246326_(RegisterItems.LIVING_SPEAR.get());
            event.m_246326_(RegisterItems.LIVING_HAMMER.get());
        }
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(RegisterItems.LIVING_HANDLE.get());
        }
    }
}
