// Stand-in for Minecraft 1.20.1's Entity: a 0.6 x 1.8 box that moves by its motion over a flat
// floor at y = 0, with gravity, drag and ground friction.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final double GRAVITY = 0.08;
    private static final double AIR_FRICTION = 0.91;
    private static final double GROUND_FRICTION = 0.6;
    private static final float WIDTH = 0.6F;
    private static final float HEIGHT = 1.8F;

    public float f_19789_;
    public boolean f_19812_;
    public RandomSource f_19796_ = RandomSource.m_216327_();

    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private Vec3 motion = Vec3.f_82478_;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * This also sets onGround when y is at or below 0, which Minecraft's setPos does not do.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        onGround = y <= 0;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + HEIGHT * scale;
    }

    public float m_20206_() {
        return HEIGHT;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public AABB m_20191_() {
        return new AABB(x - WIDTH / 2, y, z - WIDTH / 2, x + WIDTH / 2, y + HEIGHT, z + WIDTH / 2);
    }

    public BlockPos m_20097_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Eye height is 0.85 x 1.8 = 1.53 for players too, where Minecraft uses 1.62.
     */
    public Vec3 m_146892_() {
        return new Vec3(x, y + HEIGHT * 0.85, z);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    public boolean m_20159_() {
        return false;
    }

    public boolean m_6084_() {
        return true;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Ticking moves the entity, whereas Minecraft's Entity.tick only runs baseTick.
     */
    public void m_8119_() {
        move();
    }

    /**
     * Motion falls by 0.08 a tick without the 0.98 drag, and the ground keeps 0.6 of horizontal
     * motion, not Minecraft's 0.546.
     */
    protected void move() {
        Vec3 m = motion;
        x += m.f_82479_;
        z += m.f_82481_;
        y = Math.max(0, y + m.f_82480_);
        onGround = y <= 0;
        if (onGround) {
            f_19789_ = 0;
            motion = new Vec3(m.f_82479_ * GROUND_FRICTION, 0, m.f_82481_ * GROUND_FRICTION);
        } else {
            if (m.f_82480_ < 0) f_19789_ -= (float) m.f_82480_;
            motion = new Vec3(m.f_82479_ * AIR_FRICTION, m.f_82480_ - GRAVITY, m.f_82481_ * AIR_FRICTION);
        }
    }
}
