// Stand-in for Minecraft 1.20.1's MobEffects: nausea.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffects {
    public static final MobEffect f_19604_ =
            ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", "nausea"), new MobEffect());

    private MobEffects() {}
}
