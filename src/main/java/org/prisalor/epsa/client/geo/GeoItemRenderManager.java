/*
 * Holds per-item GeckoLib state: pending registrations keyed by name, one renderer per registry
 * key built on first request, and one animation cache per item object. A renderer gets a glow
 * layer only when its item supplies a glow texture.
 */
package org.prisalor.epsa.client.geo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.prisalor.epsa.api.IAutoGeoItem;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class GeoItemRenderManager {

    private static final Map<String, Supplier<? extends Item>> PENDING = new LinkedHashMap<>();
    private static final Map<ResourceLocation, AutoGeoItemRenderer<?>> RENDERERS = new ConcurrentHashMap<>();
    /**
     * Weak keys let an item's cache be dropped once the item itself is no longer reachable.
     */
    private static final Map<Item, AnimatableInstanceCache> CACHES = Collections.synchronizedMap(new WeakHashMap<>());

    private GeoItemRenderManager() {}

    public static <T extends Item & IAutoGeoItem> void register(String registryName, Supplier<T> itemSupplier) {
        PENDING.put(registryName, itemSupplier);
    }

    public static AnimatableInstanceCache getCache(Item item) {
        // Locking the map around computeIfAbsent makes lookup and creation one step, so an item
        // never ends up with two caches; the cast fails for items that are not GeoAnimatable.
        synchronized (CACHES) {
            return CACHES.computeIfAbsent(item, k -> GeckoLibUtil.createInstanceCache((GeoAnimatable) k));
        }
    }

    public static AutoGeoItemRenderer<?> getOrCreateRenderer(Item item) {
        ResourceLocation key = BuiltInRegistries.f_257033_.m_7981_(item);
        if (key == null) return null;

        AutoGeoItemRenderer<?> existing = RENDERERS.get(key);
        if (existing != null) return existing;

        // Items outside IAutoGeoItem get null and nothing is stored, so they are checked again on
        // every call.
        if (item instanceof IAutoGeoItem geoItem) {
            AutoGeoItemModel model = new AutoGeoItemModel<>();
            AutoGeoItemRenderer renderer = new AutoGeoItemRenderer<>(model);
            if (geoItem.hasGlowLayer() && geoItem.glowTexture() != null) {
                renderer.addRenderLayer(new ItemGlowLayer<>(renderer, geoItem.glowTexture()));
            }
            RENDERERS.put(key, renderer);
            return renderer;
        }
        return null;
    }
}
