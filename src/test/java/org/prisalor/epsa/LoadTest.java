/*
 * Checks what ForgeHost.load() leaves in the registries and what the creative-tab event yields.
 * WEAPONS holds the seven geo weapons in the order the tabs must list them; with LIVING_HANDLE and
 * LIVING_POLE they make nine items. Each test calls load() itself, which does the work only the
 * first time in the JVM.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.oblivioussp.spartanweaponry.init.ModCreativeTabs;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.client.geo.GeoItemRenderManager;
import org.prisalor.epsa.example.ForgeHost;
import org.prisalor.epsa.registry.RegisterItems;

class LoadTest {
    private static final List<RegistryObject<? extends Item>> WEAPONS = List.of(RegisterItems.LIVING_DAGGER,
            RegisterItems.LIVING_LONGSWORD, RegisterItems.LIVING_TACHI, RegisterItems.LIVING_HALBERD,
            RegisterItems.LIVING_WARHAMMER, RegisterItems.LIVING_SPEAR, RegisterItems.LIVING_HAMMER);

    @Test
    void loadingTheModRegistersTheNineItems() {
        ForgeHost.load();
        for (RegistryObject<? extends Item> weapon : WEAPONS) {
            // Looking up the registry by the object's id must give back the same instance. Each
            // weapon must also be an IAutoGeoItem and get a renderer.
            assertSame(weapon.get(), ForgeRegistries.ITEMS.getValue(weapon.getId()));
            assertInstanceOf(IAutoGeoItem.class, weapon.get());
            assertNotNull(GeoItemRenderManager.getOrCreateRenderer(weapon.get()));
        }
        assertSame(RegisterItems.LIVING_HANDLE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("epsa", "living_handle")));
        assertSame(RegisterItems.LIVING_POLE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("epsa", "living_pole")));
    }

    @Test
    void combatAndModdedTabsListTheWeaponsAndIngredientsTheHandle() {
        ForgeHost.load();
        List<Item> weapons = WEAPONS.stream().<Item>map(RegistryObject::get).toList();
        // List equality also checks order. The combat key and the Spartan Weaponry modded key each
        // get the seven weapons, and the ingredients key gets only the handle. The pole appears in
        // none of these tabs.
        assertEquals(weapons, ForgeHost.fillTab(new CreativeModeTab(), CreativeModeTabs.f_256797_));
        assertEquals(weapons, ForgeHost.fillTab(ModCreativeTabs.MODDED.get(),
                ResourceKey.m_135785_(Registries.f_279569_, ModCreativeTabs.MODDED.getId())));
        assertEquals(List.of(RegisterItems.LIVING_HANDLE.get()),
                ForgeHost.fillTab(new CreativeModeTab(), CreativeModeTabs.f_256968_));
        // A new tab under an unrelated key stays empty, which shows the listeners choose entries
        // by key alone.
        assertEquals(List.of(), ForgeHost.fillTab(new CreativeModeTab(),
                ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "food_and_drinks"))));
    }
}
