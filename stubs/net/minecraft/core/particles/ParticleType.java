// Stand-in for Minecraft 1.20.1's ParticleType; a simple type is its own options, as in the game.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> implements ParticleOptions {
}
