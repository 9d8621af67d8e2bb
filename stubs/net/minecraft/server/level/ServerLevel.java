// Stand-in for Minecraft 1.20.1's ServerLevel: tick() is the host's game tick; particles do nothing.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /**
     * Sends nothing and returns 0, while Minecraft sends the particles to nearby players and
     * returns how many it reached.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double xOffset, double yOffset, double zOffset, double speed) {
        return 0;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.m_8119_();
        }
    }
}
