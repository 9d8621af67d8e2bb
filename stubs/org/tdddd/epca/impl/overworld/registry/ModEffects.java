// Stand-in for the epca mod's effects (another mod), registered under "epca".
package org.tdddd.epca.impl.overworld.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers five bare MobEffect instances under the epca namespace when the class loads, returning
 * a RegistryObject for each.
 */
public final class ModEffects {
    public static final RegistryObject<MobEffect> FEAR = register("fear");
    public static final RegistryObject<MobEffect> BLEEDING = register("bleeding");
    public static final RegistryObject<MobEffect> CORROSIVE = register("corrosive");
    public static final RegistryObject<MobEffect> VIRAL = register("viral");
    public static final RegistryObject<MobEffect> NEEDLER = register("needler");

    private ModEffects() {}

    private static RegistryObject<MobEffect> register(String name) {
        ResourceLocation id = new ResourceLocation("epca", name);
        ForgeRegistries.MOB_EFFECTS.register(id, new MobEffect());
        return RegistryObject.create(id, ForgeRegistries.MOB_EFFECTS);
    }
}
