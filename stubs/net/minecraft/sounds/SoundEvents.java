// Stand-in for Minecraft 1.20.1's SoundEvents: the sounds the mod plays (nothing plays them here).
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12317_ = new SoundEvent();
    public static final SoundEvent f_12507_ = new SoundEvent();

    private SoundEvents() {}
}
