// Stand-in for GeckoLib 4's BakedGeoModel.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
