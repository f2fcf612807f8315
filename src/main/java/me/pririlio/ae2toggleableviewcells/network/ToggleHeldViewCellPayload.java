/*
 * Carries a hand from client to server so the server can flip the filter-enabled flag on a view
 * cell held in that hand. The codec writes and reads only the hand enum. The handler defers the
 * work to the server thread. There it checks the item and the secondary-use state, toggles the
 * flag in place on the held stack, and shows the new state above the hotbar.
 */
package me.pririlio.ae2toggleableviewcells.network;

import me.pririlio.ae2toggleableviewcells.Main;
import me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState;
import me.pririlio.ae2toggleableviewcells.util.ViewCellItems;
import me.pririlio.ae2toggleableviewcells.util.ViewCellMessages;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ToggleHeldViewCellPayload(InteractionHand hand) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ToggleHeldViewCellPayload> TYPE =
        new CustomPacketPayload.Type<>(Main.id("toggle_held_view_cell"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ToggleHeldViewCellPayload> STREAM_CODEC =
        StreamCodec.ofMember(ToggleHeldViewCellPayload::write, ToggleHeldViewCellPayload::decode);

    public static ToggleHeldViewCellPayload decode(RegistryFriendlyByteBuf buffer) {
        return new ToggleHeldViewCellPayload(buffer.readEnum(InteractionHand.class));
    }

    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeEnum(hand);
    }

    @Override
    public CustomPacketPayload.Type<ToggleHeldViewCellPayload> type() {
        return TYPE;
    }

    public static void handle(ToggleHeldViewCellPayload payload, IPayloadContext context) {
        // The toggle runs inside enqueueWork so it touches the player and inventory on the main
        // server thread rather than on the network thread. Only a server player is acted on.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                toggleHeldViewCell(player, payload.hand());
            }
        });
    }

    private static void toggleHeldViewCell(ServerPlayer player, InteractionHand hand) {
        var stack = player.getItemInHand(hand);
        // Nothing happens unless the stack is a view cell and the sending player is in the
        // secondary-use state, so a packet alone cannot flip a cell.
        if (!ViewCellItems.isViewCell(stack) || !player.isSecondaryUseActive()) {
            return;
        }

        boolean newState = ViewCellFilterState.toggle(stack);
        player.displayClientMessage(ViewCellMessages.createToggleMessage(newState), true);
        // The stack was changed in place, so the inventory menu is resynced in full for the client
        // to see the new component value.
        player.inventoryMenu.sendAllDataToRemote();
    }
}
