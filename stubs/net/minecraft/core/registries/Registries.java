// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    /**
     * A plain ResourceLocation; vanilla's is a ResourceKey of the registry.
     */
    public static final ResourceLocation DATA_COMPONENT_TYPE = ResourceLocation.fromNamespaceAndPath("minecraft", "data_component_type");
}
