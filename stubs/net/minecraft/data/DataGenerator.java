// Stand-in for Minecraft 1.20.1's DataGenerator, with Forge's addProvider and getPackOutput.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void m_123917_() {
        // Writes every file here; the game skips unchanged output by hash.
        providers.forEach(provider -> provider.m_213708_(CachedOutput.f_236018_).join());
    }
}
