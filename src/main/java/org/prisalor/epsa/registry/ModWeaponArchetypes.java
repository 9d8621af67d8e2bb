/*
 * Declares four melee archetypes as constants built once at class load. Each passes a name, a true
 * flag, a trait tag, WeaponType.MELEE, three numeric suppliers and a tool-action array. Only the
 * tachi carries a tool action, SWORD_DIG; the others pass an empty array. LivingHalberdItem hands
 * its super constructor the same 10.0, 1.5 and 1.2 that the HALBERD suppliers return.
 */
package org.prisalor.epsa.registry;

import com.oblivioussp.spartanweaponry.api.tags.ModWeaponTraitTags;
import com.oblivioussp.spartanweaponry.util.WeaponArchetype;
import com.oblivioussp.spartanweaponry.util.WeaponType;

import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/**
 * Custom {@link WeaponArchetype}s for the mod's melee weapons.
 */
public final class ModWeaponArchetypes {

    /**
     * Holds constants only, so it is never instantiated.
     */
    private ModWeaponArchetypes() {}

    /** Tachi archetype (Katana trait), can dig like a sword. */
    public static final WeaponArchetype TACHI = new WeaponArchetype(
            "tachi",
            true,
            ModWeaponTraitTags.KATANA,
            WeaponType.MELEE,
            () -> 2.0D,
            () -> 9.0F,
            () -> 1.0F,
            new ToolAction[]{ToolActions.SWORD_DIG});

    /** Halberd archetype (Halberd trait). */
    public static final WeaponArchetype HALBERD = new WeaponArchetype(
            "halberd",
            true,
            ModWeaponTraitTags.HALBERD,
            WeaponType.MELEE,
            () -> 1.2D,
            () -> 10.0F,
            () -> 1.5F,
            new ToolAction[]{});

    /** Spear archetype (Spear trait). */
    public static final WeaponArchetype SPEAR = new WeaponArchetype(
            "spear",
            true,
            ModWeaponTraitTags.SPEAR,
            WeaponType.MELEE,
            () -> 1.4D,
            () -> 8.0F,
            () -> 1.0F,
            new ToolAction[]{});

    /** Battle hammer archetype (BattleHammer trait). */
    public static final WeaponArchetype BATTLE_HAMMER = new WeaponArchetype(
            "battle_hammer",
            true,
            ModWeaponTraitTags.BATTLE_HAMMER,
            WeaponType.MELEE,
            () -> 0.8D,
            () -> 14.0F,
            () -> 1.5F,
            new ToolAction[]{});
}
