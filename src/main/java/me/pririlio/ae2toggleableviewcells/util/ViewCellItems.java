/*
 * Treats a stack as a view cell only when it is non-empty and its item is a view cell item.
 */
package me.pririlio.ae2toggleableviewcells.util;

import appeng.items.storage.ViewCellItem;

import net.minecraft.world.item.ItemStack;

public final class ViewCellItems {
    private ViewCellItems() {
    }

    public static boolean isViewCell(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof ViewCellItem;
    }
}
