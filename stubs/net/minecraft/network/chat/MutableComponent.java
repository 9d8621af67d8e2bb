// Stand-in for Minecraft 1.20.1's MutableComponent: its text followed by its siblings'.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * The format is ignored here; the game applies it to the style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
