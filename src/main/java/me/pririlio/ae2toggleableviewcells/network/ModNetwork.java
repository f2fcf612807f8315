/*
 * Registers both client-to-server view cell toggle packets under the mod namespace, pairing each
 * payload type with its stream codec and its server-side handler.
 */
package me.pririlio.ae2toggleableviewcells.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModNetwork {
    private ModNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        var registrar = event.registrar("ae2toggleableviewcells");

        registrar.playToServer(
            ToggleHeldViewCellPayload.TYPE,
            ToggleHeldViewCellPayload.STREAM_CODEC,
            ToggleHeldViewCellPayload::handle
        );

        registrar.playToServer(
            ToggleViewCellSlotPayload.TYPE,
            ToggleViewCellSlotPayload.STREAM_CODEC,
            ToggleViewCellSlotPayload::handle
        );
    }
}
