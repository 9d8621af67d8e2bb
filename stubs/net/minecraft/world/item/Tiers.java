// Stand-in for Minecraft 1.20.1's Tiers: netherite's attack damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    NETHERITE(4.0F);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }

    public float m_6631_() {
        return attackDamageBonus;
    }
}
