/*
 * Injected at the head of initializeClient on every Item. For items implementing IAutoGeoItem, it
 * hands the consumer an extension whose custom renderer comes from
 * GeoItemRenderManager.getOrCreateRenderer for that same item.
 */
package org.prisalor.epsa.mixin.client;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.prisalor.epsa.api.IAutoGeoItem;
import org.prisalor.epsa.client.geo.GeoItemRenderManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Item.class)
public abstract class ItemMixin {
    @Inject(method = "initializeClient", remap = false, at = @At("HEAD"), cancellable = true)
    private void epsa$autoGeoItem(Consumer<IClientItemExtensions> consumer, CallbackInfo ci) {
        Item self = (Item) (Object) this;
        if (!(self instanceof IAutoGeoItem)) return;

        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return GeoItemRenderManager.getOrCreateRenderer(self);
            }
        });
        // Cancelling skips the rest of initializeClient for these items, so the method's own body
        // never runs for them.
        ci.cancel();
    }
}
