// Stand-in for Minecraft's Component; it prints its keys.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.*;

import net.minecraft.*;
import net.minecraft.network.chat.contents.*;

public record Component(Object getContents, List<Component> getSiblings, ChatFormatting style) {
    public static Component translatable(String key, Object... args) {
        return new Component(new TranslatableContents(key, args), List.of(), null);
    }

    /**
     * Returns a new copy with only this style; vanilla's changes and returns the same component,
     * merging the formatting into its style.
     */
    public Component withStyle(ChatFormatting style) { return new Component(getContents, getSiblings, style); }

    public Component append(Component sibling) {
        var siblings = new ArrayList<>(getSiblings);
        siblings.add(sibling);
        return new Component(getContents, siblings, style);
    }

    public String toString() {
        return getContents + (style == null ? "" : " " + style)
                + getSiblings.stream().map(sibling -> " + " + sibling).collect(Collectors.joining());
    }
}
