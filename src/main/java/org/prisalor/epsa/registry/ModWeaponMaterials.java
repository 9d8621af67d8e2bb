/*
 * Declares two weapon materials under the "epsa" namespace whose constructor arguments match in
 * everything except the name string, "living" or "pole".
 */
package org.prisalor.epsa.registry;

import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.api.tags.ModItemTags;
import com.oblivioussp.spartanweaponry.api.tags.ModWeaponTraitTags;

import net.minecraft.world.item.Tiers;

/**
 * Custom {@link WeaponMaterial}s backing this mod's weapons.
 *
 * <p>Both reuse {@link Tiers#NETHERITE} together with the netherite ingot repair tag
 * and the netherite trait tag.
 */
public final class ModWeaponMaterials {

    /**
     * Holds constants only, so it is never instantiated.
     */
    private ModWeaponMaterials() {}

    /** Material of the living dagger, longsword and warhammer. */
    public static final WeaponMaterial LIVING = new WeaponMaterial(
            "living",
            "epsa",
            Tiers.NETHERITE,
            ModItemTags.NETHERITE_INGOT,
            ModWeaponTraitTags.NETHERITE);

    /** Material of the living tachi, halberd, spear and hammer. */
    public static final WeaponMaterial POLE = new WeaponMaterial(
            "pole",
            "epsa",
            Tiers.NETHERITE,
            ModItemTags.NETHERITE_INGOT,
            ModWeaponTraitTags.NETHERITE);
}
