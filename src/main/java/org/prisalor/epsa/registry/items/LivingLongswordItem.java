/*
 * Defines a longsword-archetype weapon on the shared sword base whose only custom behaviour is an
 * on-hit effect proc.
 */
package org.prisalor.epsa.registry.items;

import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.item.SwordBaseItem;
import com.oblivioussp.spartanweaponry.util.WeaponArchetype;

import java.util.List;

import net.minecraft.world.item.Item;

import org.prisalor.epsa.api.IApplyEffect;
import org.prisalor.epsa.api.IAutoGeoItem;
import org.tdddd.epca.impl.overworld.registry.ModEffects;

public class LivingLongswordItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {

    public LivingLongswordItem(WeaponMaterial material, Item.Properties properties) {
        super(properties, material, WeaponArchetype.LONGSWORD, 4.5F, 1.5F, 1.4, null);
    }

    @Override
    public List<AttackEffect> attackEffects() {
        // Each hit has a 10% chance (the 0.10F argument) to apply Viral for 60 ticks, matching the
        // proc format used by the other living weapons.
        return List.of(new AttackEffect(0.10F, ModEffects.VIRAL.get(), 60, 0));
    }
}
