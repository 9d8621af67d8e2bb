/*
 * Dagger weapon that joins the GeoItemRenderManager path through IAutoGeoItem and the
 * ApplyEffectEvents path through IApplyEffect.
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

/** Dagger with a chance to inflict Bleeding on hit. */
public class LivingDaggerItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {
    public LivingDaggerItem(WeaponMaterial material, Item.Properties props) {
        super(props, material, WeaponArchetype.DAGGER, 2.5F, 1.0F, 2.5D, null);
    }

    @Override
    public List<AttackEffect> attackEffects() {
        // One entry: a 20% roll per attack for 80 ticks at amplifier 0, which the tooltip shows as
        // "20% · 3s"...
        return List.of(
                new AttackEffect(0.20F, ModEffects.BLEEDING.get(), 80, 0)
        );
    }
}
