// Stand-in for NeoForge's RegisterPayloadHandlersEvent and registrar.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.handling.*;

public class RegisterPayloadHandlersEvent extends Event {
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Player>> TO_SERVER = new HashMap<>();

    /**
     * Ignores version; NeoForge returns a separate PayloadRegistrar.
     */
    public RegisterPayloadHandlersEvent registrar(String version) { return this; }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_SERVER.put(type, (payload, player) -> {
            var buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.accept(codec.decode(buffer), new Context(player));
        });
    }

    private record Context(Player player) implements IPayloadContext {
        /**
         * Runs at once; NeoForge defers it to the main thread.
         */
        public void enqueueWork(Runnable task) { task.run(); }
    }
}
