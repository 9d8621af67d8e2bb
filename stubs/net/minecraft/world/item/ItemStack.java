// Stand-in for Minecraft 1.20.1's ItemStack: an item and its wear.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(new Item.Properties()));

    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    /**
     * Only the shared empty stack is empty here, since counts are not modelled.
     */
    public boolean m_41619_() {
        return this == f_41583_;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = damage;
    }
}
