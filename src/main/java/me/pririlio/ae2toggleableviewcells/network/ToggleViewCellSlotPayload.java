/*
 * Asks the server to flip the filter-enabled flag on a view cell sitting in a given slot of the
 * player's open ME storage menu. The payload carries the menu's container id and a slot index as
 * var-ints. On the server thread a chain of guards rejects anything that does not match the
 * current menu, an in-range view cell slot and a view cell that may be picked up. After that a
 * copy of the stack is toggled and written back, the new state is shown, and menu changes are
 * broadcast.
 */
package me.pririlio.ae2toggleableviewcells.network;

import appeng.menu.SlotSemantics;
import appeng.menu.me.common.MEStorageMenu;

import me.pririlio.ae2toggleableviewcells.Main;
import me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState;
import me.pririlio.ae2toggleableviewcells.util.ViewCellItems;
import me.pririlio.ae2toggleableviewcells.util.ViewCellMessages;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ToggleViewCellSlotPayload(int containerId, int slotIndex) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ToggleViewCellSlotPayload> TYPE =
        new CustomPacketPayload.Type<>(Main.id("toggle_view_cell_slot"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ToggleViewCellSlotPayload> STREAM_CODEC =
        StreamCodec.ofMember(ToggleViewCellSlotPayload::write, ToggleViewCellSlotPayload::decode);

    public static ToggleViewCellSlotPayload decode(RegistryFriendlyByteBuf buffer) {
        return new ToggleViewCellSlotPayload(buffer.readVarInt(), buffer.readVarInt());
    }

    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeVarInt(containerId);
        buffer.writeVarInt(slotIndex);
    }

    @Override
    public CustomPacketPayload.Type<ToggleViewCellSlotPayload> type() {
        return TYPE;
    }

    public static void handle(ToggleViewCellSlotPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                toggleViewCellSlot(player, payload);
            }
        });
    }

    private static void toggleViewCellSlot(ServerPlayer player, ToggleViewCellSlotPayload payload) {
        var container = player.containerMenu;
        // A packet aimed at a menu the player no longer has open is dropped, as is any menu that
        // is not an ME storage menu.
        if (container.containerId != payload.containerId() || !(container instanceof MEStorageMenu menu)) {
            return;
        }
        // Creative players and players holding a stack on the cursor are refused.
        if (player.isCreative() || !container.getCarried().isEmpty()) {
            return;
        }
        // The client-supplied index is checked against the slot list before getSlot, so a negative
        // or too-large index returns early instead of failing the lookup.
        if (payload.slotIndex() < 0 || payload.slotIndex() >= container.slots.size()) {
            return;
        }

        var slot = container.getSlot(payload.slotIndex());
        // Only slots the menu tags as view cell slots qualify, so other slots holding a view cell
        // are not touched.
        if (menu.getSlotSemantic(slot) != SlotSemantics.VIEW_CELL) {
            return;
        }
        if (!slot.mayPickup(player)) {
            return;
        }

        var inSlot = slot.getItem();
        if (!ViewCellItems.isViewCell(inSlot)) {
            return;
        }

        // The toggle works on a copy that is then stored through slot.set and setChanged, so the
        // slot's own update path records the change.
        var updated = inSlot.copy();
        boolean newState = ViewCellFilterState.toggle(updated);
        slot.set(updated);
        slot.setChanged();
        player.displayClientMessage(ViewCellMessages.createToggleMessage(newState), true);
        // broadcastChanges pushes the updated slot contents to the client.
        container.broadcastChanges();
    }
}
