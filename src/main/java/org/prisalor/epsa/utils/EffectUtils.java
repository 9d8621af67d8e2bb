/*
 * Looks up a mob effect in the Forge registry from its text name.
 */
package org.prisalor.epsa.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectUtils {
    public static MobEffect getEffectByRegistryName(String registryName) {
        ResourceLocation rl = ResourceLocation.m_135820_(registryName);
        // tryParse yields null for a malformed name, so callers get null rather than an exception.
        if (rl == null) return null;
        return ForgeRegistries.MOB_EFFECTS.getValue(rl);
    }
}
