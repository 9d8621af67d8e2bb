/*
 * Registers the mod's items into one DeferredRegister under "epsa". Each public RegistryObject
 * field is created during class initialization by one of two helpers: registerSimpleItem for plain
 * items, or registerAutoGeoItem for weapons. registerAutoGeoItem also records the name with
 * GeoItemRenderManager, the class ItemMixin asks for a custom renderer. The item suppliers run
 * only when the register invokes them, not when the fields are created.
 */
package org.prisalor.epsa.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.client.geo.GeoItemRenderManager;
import org.prisalor.epsa.registry.items.LivingDaggerItem;
import org.prisalor.epsa.registry.items.LivingHalberdItem;
import org.prisalor.epsa.registry.items.LivingHammerItem;
import org.prisalor.epsa.registry.items.LivingLongswordItem;
import org.prisalor.epsa.registry.items.LivingSpearItem;
import org.prisalor.epsa.registry.items.LivingTachiItem;
import org.prisalor.epsa.registry.items.LivingWarhammerItem;

public final class RegisterItems {
    private RegisterItems() {
    }

    /**
     * Declared before every RegistryObject field because static fields initialize in text order.
     * If it were placed below them, ITEMS would still be null when the helpers run.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "epsa");

    public static RegistryObject<Item> registerSimpleItem(String name) {
        // Each call of the supplier builds a new plain Item, and all simple items pass the same 64
        // to m_41487_.
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(64)));
    }

    /**
     * The bound requires a type that is both an Item and an IAutoGeoItem, which is the interface
     * ItemMixin checks for when it supplies a renderer.
     */
    public static <T extends Item & IAutoGeoItem> RegistryObject<T> registerAutoGeoItem(
            String name, Supplier<T> supplier) {
        RegistryObject<T> reg = ITEMS.register(name, supplier);
        // Only the name and the not-yet-filled RegistryObject are handed over; the item itself
        // does not exist yet.
        GeoItemRenderManager.register(name, reg);
        return reg;
    }

    // ----- Longblade line -------------------------------------------------------------

    public static final RegistryObject<LivingDaggerItem> LIVING_DAGGER =
            registerAutoGeoItem("living_dagger",
                    () -> new LivingDaggerItem(ModWeaponMaterials.LIVING,
                            new Item.Properties()));

    public static final RegistryObject<LivingLongswordItem> LIVING_LONGSWORD =
            registerAutoGeoItem("living_longsword",
                    () -> new LivingLongswordItem(ModWeaponMaterials.LIVING,
                            new Item.Properties()));

    /**
     * Listed with the longblade items but built with the POLE material.
     */
    public static final RegistryObject<LivingTachiItem> LIVING_TACHI =
            registerAutoGeoItem("living_tachi",
                    () -> new LivingTachiItem(ModWeaponMaterials.POLE,
                            new Item.Properties()));

    // ----- Pole-arm line -------------------------------------------------------------

    public static final RegistryObject<LivingHalberdItem> LIVING_HALBERD =
            registerAutoGeoItem("living_halberd",
                    () -> new LivingHalberdItem(ModWeaponMaterials.POLE,
                            new Item.Properties()));

    /**
     * Built with LIVING, while the other pole-arm entries use POLE.
     */
    public static final RegistryObject<LivingWarhammerItem> LIVING_WARHAMMER =
            registerAutoGeoItem("living_warhammer",
                    () -> new LivingWarhammerItem(ModWeaponMaterials.LIVING,
                            new Item.Properties()));

    public static final RegistryObject<LivingSpearItem> LIVING_SPEAR =
            registerAutoGeoItem("living_spear",
                    () -> new LivingSpearItem(ModWeaponMaterials.POLE,
                            new Item.Properties()));

    public static final RegistryObject<LivingHammerItem> LIVING_HAMMER =
            registerAutoGeoItem("living_hammer",
                    () -> new LivingHammerItem(ModWeaponMaterials.POLE,
                            new Item.Properties()));

    // ----- Simple items ----------------------------------------------------------

    public static final RegistryObject<Item> LIVING_HANDLE =
            registerSimpleItem("living_handle");

    public static final RegistryObject<Item> LIVING_POLE =
            registerSimpleItem("living_pole");
}
