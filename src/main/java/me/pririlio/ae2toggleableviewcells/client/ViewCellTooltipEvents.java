/*
 * Adds a line to view cell tooltips that shows whether the cell's filter is on or off.
 * onItemTooltip returns early for non-view-cells, for stacks carrying HIDE_ADDITIONAL_TOOLTIP and
 * for empty tooltips. Otherwise insertAfterGuideHint places the line directly after the guide
 * hotkey hint if one is found, and at the end if not. hasTranslationKey finds that hint by walking
 * each component tree recursively.
 */
package me.pririlio.ae2toggleableviewcells.client;

import java.util.List;

import me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState;
import me.pririlio.ae2toggleableviewcells.util.ViewCellItems;
import me.pririlio.ae2toggleableviewcells.util.ViewCellMessages;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ViewCellTooltipEvents {
    private static final String GUIDE_HOTKEY_TOOLTIP_KEY = "guideme.guidebook.HoldToShow";

    private ViewCellTooltipEvents() {
    }

    public static void onItemTooltip(ItemTooltipEvent event) {
        List<Component> tooltipComponents = event.getToolTip();

        if (!ViewCellItems.isViewCell(event.getItemStack())
                || event.getItemStack().has(DataComponents.HIDE_ADDITIONAL_TOOLTIP)
                || tooltipComponents.isEmpty()) {
            return;
        }

        insertAfterGuideHint(tooltipComponents,
                ViewCellMessages.createTooltipLine(ViewCellFilterState.isEnabled(event.getItemStack())));
    }

    private static void insertAfterGuideHint(List<Component> tooltipComponents, Component filterLine) {
        // The search starts at index 1, so the first tooltip line is never treated as the hint; if
        // the hint is at index 2, the filter line is inserted at index 3.
        for (int i = 1; i < tooltipComponents.size(); i++) {
            if (hasTranslationKey(tooltipComponents.get(i), GUIDE_HOTKEY_TOOLTIP_KEY)) {
                tooltipComponents.add(i + 1, filterLine);
                return;
            }
        }

        tooltipComponents.add(filterLine);
    }

    /**
     * The method matches the key on the component itself, on any translation argument that is a
     * Component, or on any sibling, at any depth; arguments that are not components are ignored.
     */
    private static boolean hasTranslationKey(Component component, String key) {
        if (component.getContents() instanceof TranslatableContents contents) {
            if (contents.getKey().equals(key)) {
                return true;
            }
            for (var arg : contents.getArgs()) {
                if (arg instanceof Component argComponent && hasTranslationKey(argComponent, key)) {
                    return true;
                }
            }
        }
        for (var sibling : component.getSiblings()) {
            if (hasTranslationKey(sibling, key)) {
                return true;
            }
        }
        return false;
    }
}
