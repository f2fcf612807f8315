// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Supplier<T> factory;
    private T value;

    DeferredHolder(Supplier<T> factory) { this.factory = factory; }
    /**
     * Creates value instead of reading a registry.
     */
    void bind() { value = factory.get(); }
    public T get() { return Objects.requireNonNull(value, "Trying to access an unbound value"); }
}
