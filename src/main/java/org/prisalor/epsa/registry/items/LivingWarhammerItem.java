/*
 * Defines a warhammer-archetype sword item whose only extra behaviour is its attack-effect list;
 * its stats go straight to the base sword constructor.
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

public class LivingWarhammerItem extends SwordBaseItem implements IAutoGeoItem, IApplyEffect {

    public LivingWarhammerItem(WeaponMaterial material, Item.Properties properties) {
        super(properties, material, WeaponArchetype.WARHAMMER, 4.0F, 1.5F, 1.1D, null);
    }

    @Override
    public List<AttackEffect> attackEffects() {
        // Lists one attack effect, corrosive, where the tachi lists two.
        return List.of(
                new AttackEffect(0.2f, ModEffects.CORROSIVE.get(), 100, 0)
        );
    }

}
