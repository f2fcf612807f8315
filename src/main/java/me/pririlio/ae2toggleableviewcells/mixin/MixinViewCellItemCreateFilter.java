/*
 * Replaces the collection argument of ViewCellItem.createFilter at method entry with a copy that
 * holds only null entries and enabled stacks. Disabled view cells therefore add nothing to the
 * filter that is built.
 */
package me.pririlio.ae2toggleableviewcells.mixin;

import appeng.items.storage.ViewCellItem;

import java.util.Collection;
import java.util.stream.Collectors;

import me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = ViewCellItem.class, remap = false)
public abstract class MixinViewCellItemCreateFilter {
    @ModifyVariable(method = "createFilter", at = @At("HEAD"), argsOnly = true)
    private static Collection<ItemStack> ae2toggleableviewcells$skipDisabledViewCells(Collection<ItemStack> viewCells) {
        return viewCells.stream()
                .filter(stack -> stack == null || ViewCellFilterState.isEnabled(stack))
                .collect(Collectors.toList());
    }
}
