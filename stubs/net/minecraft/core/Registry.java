// Stand-in for Minecraft 1.20.1's registries (and Forge's IForgeRegistry): ids and values both ways.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();

    /**
     * Here a repeated id quietly replaces its value, whereas the game's registries reject
     * duplicate keys.
     */
    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }

    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    public Optional<Holder<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.location())).map(value -> new Holder<>(key, value));
    }
}
