package org.prisalor.epsa.client.geo;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.prisalor.epsa.api.IAutoGeoItem;

import software.bernie.geckolib.model.GeoModel;

/**
 * One model class for every auto geo item: each resource is the one the item itself names.
 */
public class AutoGeoItemModel<T extends Item & IAutoGeoItem> extends GeoModel<T> {
    @Override
    public ResourceLocation getModelResource(T animatable) {
        return animatable.model();
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return animatable.texture();
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animatable.animation();
    }
}
