/*
 * Generates shaped crafting recipe JSON for the handle, pole and weapons during data generation.
 * The run method describes each recipe as a pattern, a key map and a result, buildRecipe turns
 * each into JSON with a mod-loaded condition, and the files are written in insertion order through
 * the cache with a SHA-1 hash. Writing happens synchronously, so the returned future is already
 * complete.
 */
package org.prisalor.epsa.datagen;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import org.prisalor.epsa.registry.RegisterItems;
import org.prisalor.epsa.utils.ItemMappingUtils;

public class RecipeProviderData implements DataProvider {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * Pattern rows are three characters with spaces for empty slots; each non-space character is
     * expected to have a key entry naming an item id, and the builder copies both exactly as
     * given.
     */
    private record RecipeDefinition(
            List<String> pattern,
            Map<Character, String> key,
            JsonObject result) {}

    private final PackOutput output;
    private final ItemMappingUtils mapping = new ItemMappingUtils();

    private final String fleshItem = "epca:infested_flesh";
    private final String shellItem = "epca:reshape_shell";
    private final String reshapeFleshItem = "epca:reshape_flesh";
    /**
     * Ingredient ids for the handle and pole come from their registry entries, so renaming those
     * items also updates the recipes that consume them.
     */
    private final String handleId = RegisterItems.LIVING_HANDLE.getId().toString();
    private final String poleId = RegisterItems.LIVING_POLE.getId().toString();

    public RecipeProviderData(PackOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        // Insertion order fixes the write order; putting the same id twice keeps only the later
        // recipe.
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();

        recipes.put(id("living_handle"), buildRecipe(new RecipeDefinition(
                List.of(" F ", " R ", " F "),
                Map.of('F', shellItem, 'R', reshapeFleshItem),
                result(RegisterItems.LIVING_HANDLE.getId().toString()))));

        // Example: the dagger grid has an empty top row, one reshaped flesh in the centre slot and
        // the handle directly below it.
        recipes.put(id("living_dagger"), buildRecipe(new RecipeDefinition(
                List.of("   ", " F ", " S "),
                Map.of('F', reshapeFleshItem, 'S', handleId),
                result(RegisterItems.LIVING_DAGGER.getId().toString()))));

        recipes.put(id("living_longsword"), buildRecipe(new RecipeDefinition(
                List.of(" F ", " F ", " FS"),
                Map.of('F', reshapeFleshItem, 'S', handleId),
                result(RegisterItems.LIVING_LONGSWORD.getId().toString()))));

        recipes.put(id("living_tachi"), buildRecipe(new RecipeDefinition(
                List.of(" F ", "  F", " S "),
                Map.of('F', reshapeFleshItem, 'S', handleId),
                result(RegisterItems.LIVING_TACHI.getId().toString()))));

        // The pole is itself crafted from three flesh in a column, and the halberd and spear below
        // use it as their shaft.
        recipes.put(id("living_pole"), buildRecipe(new RecipeDefinition(
                List.of(" F ", " F ", " F "),
                Map.of('F', reshapeFleshItem),
                result(poleId))));

        recipes.put(id("living_halberd"), buildRecipe(new RecipeDefinition(
                List.of(" F ", "FF ", "FP "),
                Map.of('F', reshapeFleshItem, 'P', poleId),
                result(RegisterItems.LIVING_HALBERD.getId().toString()))));

        recipes.put(id("living_warhammer"), buildRecipe(new RecipeDefinition(
                List.of(" F ", "FF ", " H "),
                Map.of('F', reshapeFleshItem, 'H', handleId),
                result(RegisterItems.LIVING_WARHAMMER.getId().toString()))));

        recipes.put(id("living_spear"), buildRecipe(new RecipeDefinition(
                List.of(" F ", " P ", " P "),
                Map.of('F', reshapeFleshItem, 'P', poleId),
                result(RegisterItems.LIVING_SPEAR.getId().toString()))));

        // Hammer: four flesh fill the top-left two-by-two square, with the handle centred beneath.
        recipes.put(id("living_hammer"), buildRecipe(new RecipeDefinition(
                List.of("FF ", "FF ", " H "),
                Map.of('F', reshapeFleshItem, 'H', handleId),
                result(RegisterItems.LIVING_HAMMER.getId().toString()))));

        Path root = output.m_245114_();
        for (var entry : recipes.entrySet()) {
            ResourceLocation rid = entry.getKey();
            // Each file lands under data/, in a recipes folder named by the id's two parts, ending
            // in .json.
            Path path = root.resolve("data/" + rid.m_135827_() + "/recipes/" + rid.m_135815_() + ".json");
            try {
                byte[] data = GSON.toJson(entry.getValue()).getBytes(StandardCharsets.UTF_8);
                // The bytes and their SHA-1 hash go to the cache together; an IOException is
                // rethrown unchecked, ending the run at the first recipe that fails to write.
                cache.m_213871_(path, data, Hashing.sha1().hashBytes(data));
            } catch (IOException e) {
                throw new RuntimeException("Failed to write recipe " + rid, e);
            }
        }

        return CompletableFuture.completedFuture(null);
    }

    private JsonObject buildRecipe(RecipeDefinition def) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");

        JsonArray conditions = new JsonArray();
        JsonObject modLoaded = new JsonObject();
        modLoaded.addProperty("type", "forge:mod_loaded");
        // Every recipe is wrapped in a Forge mod_loaded condition on epca, so the game skips it
        // when that mod, which supplies the flesh and shell ingredients, is absent.
        modLoaded.addProperty("modid", "epca");
        conditions.add(modLoaded);
        json.add("conditions", conditions);

        JsonArray patternJson = new JsonArray();
        def.pattern.forEach(patternJson::add);
        json.add("pattern", patternJson);

        JsonObject keyJson = new JsonObject();
        // Each key becomes a single-item ingredient; tags are not supported by this builder. The
        // keys are sorted, since Map.of iterates in an order that changes from run to run.
        new TreeMap<>(def.key).forEach((Character k, String v) -> {
            JsonObject item = new JsonObject();
            item.addProperty("item", v);
            keyJson.add(String.valueOf(k), item);
        });
        json.add("key", keyJson);

        // The result object is used as given, with no count, so each recipe yields a single item.
        json.add("result", def.result);
        return json;
    }

    private JsonObject result(String itemName) {
        JsonObject r = new JsonObject();
        r.addProperty("item", itemName);
        return r;
    }

    private ResourceLocation id(String path) {
        return new ResourceLocation("epsa", path);
    }

    @Override
    public String m_6055_() {
        // Fixed label for this provider.
        return "epsa:recipes";
    }
}
