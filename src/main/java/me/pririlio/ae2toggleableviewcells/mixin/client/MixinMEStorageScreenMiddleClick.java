/*
 * Client mixin on MEStorageScreen.mouseClicked that turns a pick-item click on a view cell slot
 * into a toggle request to the server. The checks run in order: a non-creative player, a button
 * bound to pick item, nothing held on the cursor, and a hovered active slot that has view-cell
 * semantics and holds a view cell. When all pass, it sends ToggleViewCellSlotPayload with the
 * container id and slot index, and marks the click as handled.
 */
package me.pririlio.ae2toggleableviewcells.mixin.client;

import appeng.client.gui.AEBaseScreen;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.menu.SlotSemantics;
import appeng.menu.me.common.MEStorageMenu;

import me.pririlio.ae2toggleableviewcells.network.ToggleViewCellSlotPayload;
import me.pririlio.ae2toggleableviewcells.util.ViewCellItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MEStorageScreen.class, remap = false)
public abstract class MixinMEStorageScreenMiddleClick {
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void ae2toggleableviewcells$sendMiddleClickForViewCells(double mouseX, double mouseY,
            int button, CallbackInfoReturnable<Boolean> cir) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // With no player, or in creative mode, the method returns without acting and the screen
        // handles the click as usual.
        if (player == null || player.isCreative()) {
            return;
        }
        if (!minecraft.options.keyPickItem.matchesMouse(button)) {
            return;
        }

        // The cast goes through Object because the mixin class has no type relation to the screen,
        // even though at runtime this object is the screen.
        AEBaseScreen<?> screen = (AEBaseScreen<?>) (Object) this;

        MEStorageMenu menu = (MEStorageMenu) screen.getMenu();
        if (!menu.getCarried().isEmpty()) {
            return;
        }

        Slot slot = findSlot(menu, screen.getGuiLeft(), screen.getGuiTop(), mouseX, mouseY);
        if (slot == null || menu.getSlotSemantic(slot) != SlotSemantics.VIEW_CELL) {
            return;
        }
        if (!ViewCellItems.isViewCell(slot.getItem())) {
            return;
        }

        // The slot's position in menu.slots is what the payload carries; it is -1 if the slot is
        // not in the list, and then nothing is sent.
        int slotIndex = menu.slots.indexOf(slot);
        if (slotIndex < 0) {
            return;
        }

        PacketDistributor.sendToServer(new ToggleViewCellSlotPayload(menu.containerId, slotIndex));
        // Setting the return value cancels the rest of mouseClicked, so the click is not also
        // handled as a normal slot click.
        cir.setReturnValue(true);
    }

    /**
     * Hit test against a 16-pixel slot with a one-pixel border on each side: for slot.x = 8,
     * relativeX matches from 7 inclusive to 25 exclusive. Inactive slots are skipped, the first
     * match wins, and null means no slot is under the cursor.
     */
    private static Slot findSlot(MEStorageMenu menu, int left, int top, double mouseX,
            double mouseY) {
        double relativeX = mouseX - left;
        double relativeY = mouseY - top;
        for (Slot slot : menu.slots) {
            if (!slot.isActive()) {
                continue;
            }
            if (relativeX >= slot.x - 1 && relativeX < slot.x + 17
                    && relativeY >= slot.y - 1 && relativeY < slot.y + 17) {
                return slot;
            }
        }
        return null;
    }
}
