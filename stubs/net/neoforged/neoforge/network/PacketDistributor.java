// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.event.*;

public final class PacketDistributor {
    /**
     * Runs the handler at once, without networking.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        RegisterPayloadHandlersEvent.TO_SERVER.get(payload.type()).accept(payload, Minecraft.getInstance().player.serverPlayer);
    }
}
