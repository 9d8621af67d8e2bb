/*
 * Checks GeoItemRenderManager: which items get a renderer, which resources its model reports, and
 * when a glow layer is added. Glowing is an IAutoGeoItem that overrides only glowTexture, so it
 * shows what a glow texture alone changes.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.client.geo.AutoGeoItemRenderer;
import org.prisalor.epsa.client.geo.GeoItemRenderManager;
import org.prisalor.epsa.client.geo.ItemGlowLayer;
import org.prisalor.epsa.example.ForgeHost;
import org.prisalor.epsa.registry.RegisterItems;
import org.prisalor.epsa.registry.items.LivingSpearItem;

import software.bernie.geckolib.model.GeoModel;

class RenderTest {
    private static final ResourceLocation GLOW = new ResourceLocation("epsa", "textures/item/glowing_glow.png");

    @Test
    void eachWeaponGetsOneCachedRendererOnItsOwnResources() {
        ForgeHost.load();
        LivingSpearItem spear = RegisterItems.LIVING_SPEAR.get();
        AutoGeoItemRenderer<?> renderer = GeoItemRenderManager.getOrCreateRenderer(spear);
        @SuppressWarnings({"unchecked", "rawtypes"})
        GeoModel<LivingSpearItem> model = (GeoModel) renderer.getGeoModel();
        // Every resource path is built from the registry path living_spear: geo/<name>.geo.json,
        // textures/item/<name>.png and animations/<name>.animation.json, all in the epsa
        // namespace.
        assertEquals("epsa:geo/living_spear.geo.json", model.getModelResource(spear).toString());
        assertEquals("epsa:textures/item/living_spear.png", model.getTextureResource(spear).toString());
        assertEquals("epsa:animations/living_spear.animation.json", model.getAnimationResource(spear).toString());
        // The spear has no glow texture, so it has no layers.
        assertTrue(renderer.getRenderLayers().isEmpty());
        // A second call returns the same renderer, so renderers are cached per item. The
        // animatable cache is also the same object on each call.
        assertSame(renderer, GeoItemRenderManager.getOrCreateRenderer(spear));
        assertSame(spear.getAnimatableInstanceCache(), spear.getAnimatableInstanceCache());
    }

    @Test
    void noRendererForPlainOrUnregisteredItemsAndAGlowLayerOnlyWithAGlowTexture() {
        ForgeHost.load();
        assertNull(GeoItemRenderManager.getOrCreateRenderer(RegisterItems.LIVING_HANDLE.get()));
        // The same class gets a renderer only once it is registered, so the lookup depends on
        // registration, not on the interface alone.
        assertNull(GeoItemRenderManager.getOrCreateRenderer(new Glowing()));
        Glowing glowing = new Glowing();
        // This goes into the shared item registry, so epsa:glowing stays registered for any later
        // test in the same JVM.
        ForgeRegistries.ITEMS.register(new ResourceLocation("epsa", "glowing"), glowing);
        var layers = GeoItemRenderManager.getOrCreateRenderer(glowing).getRenderLayers();
        assertEquals(1, layers.size());
        assertInstanceOf(ItemGlowLayer.class, layers.get(0));
    }

    private static final class Glowing extends Item implements IAutoGeoItem {
        Glowing() {
            super(new Item.Properties());
        }

        @Override
        public ResourceLocation glowTexture() {
            return GLOW;
        }
    }
}
