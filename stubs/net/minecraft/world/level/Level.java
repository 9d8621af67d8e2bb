// Stand-in for Minecraft 1.20.1's Level: its side, game time, entities and registries. Every
// block reads as air; sounds do nothing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private static RegistryAccess registries;

    public final boolean f_46443_;
    protected long gameTime;
    protected final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    /**
     * Nothing in this class advances the game time.
     */
    public long m_46467_() {
        return gameTime;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().m_82381_(box) && filter.test(entity)).toList();
    }

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState();
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
    }

    /**
     * One registry set, built from mod data on first use, is shared by every level.
     */
    public RegistryAccess m_9598_() {
        if (registries == null) registries = RegistryAccess.fromModData();
        return registries;
    }
}
