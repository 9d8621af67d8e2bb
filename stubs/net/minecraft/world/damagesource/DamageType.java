// Stand-in for Minecraft 1.20.1's DamageType, as read from a damage_type data file.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
