// Stand-in for Minecraft 1.20.1's RandomSource; a test may hand an entity a fixed one.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    float m_188501_();

    static RandomSource m_216327_() {
        return new Random()::nextFloat;
    }
}
