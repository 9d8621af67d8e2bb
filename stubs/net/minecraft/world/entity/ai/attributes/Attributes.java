// Stand-in for Minecraft 1.20.1's Attributes: attack damage and speed.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage");
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed");

    private Attributes() {}
}
