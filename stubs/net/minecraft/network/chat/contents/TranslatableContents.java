// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

import java.util.*;

public record TranslatableContents(String getKey, Object[] getArgs) {
    public String toString() { return getKey + (getArgs.length == 0 ? "" : List.of(getArgs)); }
}
