/*
 * Runs the data generation into a fresh JUnit temporary folder and checks the recipe JSON it
 * writes. There must be nine files under data/epsa/recipes. The hammer's must be a shaped recipe
 * from epca's reshape_flesh and the living handle, with a forge:mod_loaded condition on epca.
 */
package org.prisalor.epsa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.prisalor.epsa.example.ForgeHost;

class RecipeTest {
    @Test
    void dataRunWritesTheNineRecipesGatedOnEpca(@TempDir Path folder) throws IOException {
        ForgeHost.runData(folder);
        Path recipes = folder.resolve("data/epsa/recipes");
        try (var files = Files.list(recipes)) {
            // Every entry in the folder counts, so any extra file written there changes this
            // number.
            assertEquals(9, files.count());
        }
        JsonObject hammer = JsonParser.parseString(Files.readString(recipes.resolve("living_hammer.json"))).getAsJsonObject();
        assertEquals("minecraft:crafting_shaped", hammer.get("type").getAsString());
        // Comparing toString output checks the exact row strings and the key order, not just the
        // content.
        assertEquals("[\"FF \",\"FF \",\" H \"]", hammer.get("pattern").toString());
        assertEquals("{\"F\":{\"item\":\"epca:reshape_flesh\"},\"H\":{\"item\":\"epsa:living_handle\"}}",
                hammer.get("key").toString());
        assertEquals("{\"item\":\"epsa:living_hammer\"}", hammer.get("result").toString());
        assertEquals("[{\"type\":\"forge:mod_loaded\",\"modid\":\"epca\"}]", hammer.get("conditions").toString());
    }
}
