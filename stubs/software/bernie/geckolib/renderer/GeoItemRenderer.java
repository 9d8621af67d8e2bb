// Stand-in for GeckoLib 4's GeoItemRenderer: keeps its model and render layers.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Holds its model and layers but draws nothing, while GeckoLib's draws the item in renderByItem.
 */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer
        implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }
}
