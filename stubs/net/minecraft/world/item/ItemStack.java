// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.component.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    /**
     * No count: a stack is empty only when its item is null, whereas vanilla also treats air and
     * zero counts as empty.
     */
    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == null; }
    public Item getItem() { return item; }

    public ItemStack copy() {
        var copy = new ItemStack(item);
        copy.components.putAll(components);
        return copy;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(Supplier<DataComponentType<T>> type, T defaultValue) {
        return (T) components.getOrDefault(type.get(), defaultValue);
    }

    public <T> void set(Supplier<DataComponentType<T>> type, T value) { components.put(type.get(), value); }
    public void remove(Supplier<? extends DataComponentType<?>> type) { components.remove(type.get()); }
}
