// Stand-in for Minecraft 1.20.1's ParticleTypes: the particles the mod sends (nothing draws them here).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType<?> f_123766_ = new ParticleType<>();
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
    public static final ParticleType<?> f_123796_ = new ParticleType<>();
    public static final ParticleType<?> f_123797_ = new ParticleType<>();

    private ParticleTypes() {}
}
