/*
 * Typed GeckoLib item renderer for items that are also IAutoGeoItem, adding nothing beyond the
 * bounded type parameter.
 */
package org.prisalor.epsa.client.geo;

import net.minecraft.world.item.Item;

import org.prisalor.epsa.api.IAutoGeoItem;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AutoGeoItemRenderer<T extends Item & IAutoGeoItem> extends GeoItemRenderer<T> {
    public AutoGeoItemRenderer(GeoModel<T> model) {
        super(model);
    }
}
