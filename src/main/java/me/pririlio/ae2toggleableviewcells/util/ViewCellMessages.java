/*
 * Builds the translatable, colour-coded texts that show a view cell's filter state. One is the
 * chat or overlay message sent on toggle, the other a tooltip line. Enabled is shown in green and
 * disabled in red.
 */
package me.pririlio.ae2toggleableviewcells.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class ViewCellMessages {
    private ViewCellMessages() {
    }

    public static Component createToggleMessage(boolean enabled) {
        var state = Component.translatable(
            enabled
                ? "chat.ae2toggleableviewcells.view_cell.state.enabled"
                : "chat.ae2toggleableviewcells.view_cell.state.disabled"
        ).withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);

        // The state text is appended after a separate prefix key, so the prefix and the coloured
        // state stay apart.
        return Component.translatable("chat.ae2toggleableviewcells.view_cell.filter_prefix")
            .append(state);
    }

    public static Component createTooltipLine(boolean enabled) {
        var state = Component.translatable(
            enabled
                ? "tooltip.ae2toggleableviewcells.view_cell.state.enabled"
                : "tooltip.ae2toggleableviewcells.view_cell.state.disabled"
        ).withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);

        // In the tooltip the state is passed as an argument of the filter key. The whole line is
        // grey, while the state keeps its own colour.
        return Component.translatable("tooltip.ae2toggleableviewcells.view_cell.filter", state)
            .withStyle(ChatFormatting.GRAY);
    }
}
