package org.prisalor.epsa.client.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Draws the item's model a second time with its glow texture, at full brightness, so the lit parts
 * glow in the dark.
 */
public class ItemGlowLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    /** Packed light with block and sky light both at 15. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private final ResourceLocation glowTexture;

    public ItemGlowLayer(GeoRenderer<T> renderer, ResourceLocation glowTexture) {
        super(renderer);
        this.glowTexture = glowTexture;
    }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight,
                       int packedOverlay) {
        RenderType glowType = RenderType.m_110488_(glowTexture);
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, glowType,
                bufferSource.m_6299_(glowType), partialTick, FULL_BRIGHT, packedOverlay, 1, 1, 1, 1);
    }
}
