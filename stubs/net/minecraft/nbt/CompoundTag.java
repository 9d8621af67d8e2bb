// Stand-in for Minecraft 1.20.1's CompoundTag: named numbers, 0 and false when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    private Number get(String key) {
        return values.getOrDefault(key, 0);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return get(key).intValue();
    }

    public long m_128454_(String key) {
        return get(key).longValue();
    }

    public double m_128459_(String key) {
        return get(key).doubleValue();
    }

    public boolean m_128471_(String key) {
        return get(key).byteValue() != 0;
    }
}
