// Stand-in for Forge's ForgeMod: the entity reach attribute.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public final class ForgeMod {
    private static final Registry<Attribute> ATTRIBUTES = new Registry<>();
    private static final ResourceLocation ENTITY_REACH_ID = new ResourceLocation("forge", "entity_reach");

    static {
        // This registers into a local registry, not Forge's attribute registry.
        ATTRIBUTES.register(ENTITY_REACH_ID, new Attribute("forge.entity_reach"));
    }

    public static final RegistryObject<Attribute> ENTITY_REACH = RegistryObject.create(ENTITY_REACH_ID, ATTRIBUTES);

    private ForgeMod() {}
}
