/*
 * Default GeckoLib wiring for an item: model, texture and animation paths are built from the
 * item's registry key plus a folder prefix and file extension, and the animation cache comes from
 * the shared GeoItemRenderManager map.
 */
package org.prisalor.epsa.api;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.prisalor.epsa.client.geo.GeoItemRenderManager;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface IAutoGeoItem extends GeoItem {
    default ResourceLocation model() {
        return itemKey().m_246208_("geo/").m_266382_(".geo.json");
    }

    default ResourceLocation texture() {
        return itemKey().m_246208_("textures/item/").m_266382_(".png");
    }

    default ResourceLocation animation() {
        return itemKey().m_246208_("animations/").m_266382_(".animation.json");
    }

    /**
     * Null by default, so hasGlowLayer is false; overriding it is what makes the renderer manager
     * attach a glow layer.
     */
    default ResourceLocation glowTexture() { return null; }

    default boolean hasGlowLayer() { return glowTexture() != null; }

    default ResourceLocation itemKey() {
        // Casting this to Item means only Item subclasses may implement the interface; others
        // throw ClassCastException.
        return BuiltInRegistries.f_257033_.m_7981_((Item) this);
    }

    @Override
    default void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    default AnimatableInstanceCache getAnimatableInstanceCache() {
        return GeoItemRenderManager.getCache((Item) this);
    }
}
