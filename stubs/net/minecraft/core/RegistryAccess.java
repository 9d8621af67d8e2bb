// Stand-in for Minecraft 1.20.1's RegistryAccess: the data-driven registries a server loads.
// It holds the damage types found in data/<namespace>/damage_type/<name>.json on the class path.
package net.minecraft.core;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries;

    private RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) registry;
    }

    public static RegistryAccess fromModData() {
        Registry<DamageType> damageTypes = new Registry<>();
        try {
            for (URL url : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                Path data = "jar".equals(uri.getScheme())
                        ? FileSystems.newFileSystem(uri, Map.of()).getPath("data") : Path.of(uri);
                List<Path> files;
                try (Stream<Path> walk = Files.walk(data)) {
                    files = walk.filter(file -> file.toString().endsWith(".json")).toList();
                }
                for (Path file : files) {
                    Path relative = data.relativize(file);
                    // Only files directly inside a damage_type folder are loaded here, while the
                    // game also loads nested folders, with slashes in the id.
                    if (relative.getNameCount() != 3 || !relative.getName(1).toString().equals("damage_type")) continue;
                    String name = relative.getFileName().toString();
                    // Only message_id is read here, while the game's damage type also parses
                    // scaling, exhaustion and more.
                    String messageId = JsonParser.parseString(Files.readString(file))
                            .getAsJsonObject().get("message_id").getAsString();
                    damageTypes.register(new ResourceLocation(relative.getName(0).toString(),
                            name.substring(0, name.length() - ".json".length())), new DamageType(messageId));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the damage types", e);
        }
        return new RegistryAccess(Map.of(Registries.f_268580_, damageTypes));
    }
}
