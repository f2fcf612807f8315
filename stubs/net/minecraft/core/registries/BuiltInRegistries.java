// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    public static class Registry<T> extends LinkedHashMap<T, ResourceLocation> implements Iterable<T> {
        /**
         * Returns null for an unregistered item; vanilla's defaulted item registry returns the air
         * key.
         */
        public ResourceLocation getKey(T value) { return get(value); }
        public Iterator<T> iterator() { return keySet().iterator(); }
    }
}
