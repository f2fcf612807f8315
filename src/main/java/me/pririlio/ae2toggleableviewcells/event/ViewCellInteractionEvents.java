/*
 * On the client, a sneaking right-click with a view cell, as ViewCellItems judges it, sends a
 * ToggleHeldViewCellPayload naming the hand to the server. It then cancels the event with SUCCESS,
 * so the item's normal use does not run.
 */
package me.pririlio.ae2toggleableviewcells.event;

import me.pririlio.ae2toggleableviewcells.network.ToggleHeldViewCellPayload;
import me.pririlio.ae2toggleableviewcells.util.ViewCellItems;

import net.minecraft.world.InteractionResult;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ViewCellInteractionEvents {
    private ViewCellInteractionEvents() {
    }

    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        var player = event.getEntity();
        // Server-side events, plain right-clicks and other items pass through untouched.
        if (!player.level().isClientSide() || !player.isSecondaryUseActive()
                || !ViewCellItems.isViewCell(event.getItemStack())) {
            return;
        }

        PacketDistributor.sendToServer(new ToggleHeldViewCellPayload(event.getHand()));
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
