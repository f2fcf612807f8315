// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType<Boolean> HIDE_ADDITIONAL_TOOLTIP = new DataComponentType<>();
}
