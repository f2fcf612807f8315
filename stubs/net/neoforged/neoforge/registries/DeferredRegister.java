// Stand-in for NeoForge's DeferredRegister; registering with the mod bus binds its entries.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class DeferredRegister {
    /**
     * Ignores both arguments.
     */
    public static DataComponents createDataComponents(ResourceLocation registry, String namespace) { return new DataComponents(); }

    public static class DataComponents extends ArrayList<DeferredHolder<?, ?>> {
        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name,
                UnaryOperator<DataComponentType<D>> builder) {
            var holder = new DeferredHolder<DataComponentType<?>, DataComponentType<D>>(
                    () -> builder.apply(new DataComponentType<>()));
            add(holder);
            return holder;
        }

        /**
         * Binds at once, ignoring the bus; NeoForge waits for RegisterEvent.
         */
        public void register(IEventBus bus) { forEach(DeferredHolder::bind); }
    }
}
