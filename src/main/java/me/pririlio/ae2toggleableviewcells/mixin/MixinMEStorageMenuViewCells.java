/*
 * Rewrites the list that MEStorageMenu.getViewCells returns, just as it returns, dropping each
 * stack whose filter is disabled. Menu code that reads view cells through this method then sees
 * only enabled cells.
 */
package me.pririlio.ae2toggleableviewcells.mixin;

import appeng.menu.me.common.MEStorageMenu;

import java.util.List;
import java.util.stream.Collectors;

import me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MEStorageMenu.class, remap = false)
public abstract class MixinMEStorageMenuViewCells {
    @Inject(method = "getViewCells", at = @At("RETURN"), cancellable = true)
    private void ae2toggleableviewcells$hideDisabledViewCells(
            CallbackInfoReturnable<List<ItemStack>> cir) {
        // The result is a new list that keeps the order of the remaining cells; if every cell is
        // disabled, the list is empty.
        cir.setReturnValue(
                cir.getReturnValue().stream()
                        .filter(ViewCellFilterState::isEnabled)
                        .collect(Collectors.toList()));
    }
}
