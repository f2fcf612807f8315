/*
 * Stores a view cell's filter on/off flag as an item data component where missing means enabled.
 * Only the disabled state is written, as false.
 */
package me.pririlio.ae2toggleableviewcells.util;

import me.pririlio.ae2toggleableviewcells.Main;

import net.minecraft.world.item.ItemStack;

public final class ViewCellFilterState {
    private ViewCellFilterState() {
    }

    public static boolean isEnabled(ItemStack stack) {
        if (stack.isEmpty()) {
            // An empty stack counts as enabled, and so does a stack without the component.
            return true;
        }
        return stack.getOrDefault(Main.FILTER_ENABLED, true);
    }

    /**
     * For a fresh stack, isEnabled gives true, so newState is false. That false is written and
     * then returned.
     */
    public static boolean toggle(ItemStack stack) {
        boolean newState = !isEnabled(stack);
        setEnabled(stack, newState);
        return newState;
    }

    public static void setEnabled(ItemStack stack, boolean enabled) {
        if (stack.isEmpty()) {
            return;
        }
        // Enabling removes the component rather than storing true, so enabled cells carry no extra
        // data.
        if (enabled) {
            stack.remove(Main.FILTER_ENABLED);
        } else {
            stack.set(Main.FILTER_ENABLED, false);
        }
    }
}
