// Stand-in for Minecraft 1.20.1's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    public String m_19481_() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.m_7981_(this);
        return "effect." + id.m_135827_() + "." + id.m_135815_();
    }
}
