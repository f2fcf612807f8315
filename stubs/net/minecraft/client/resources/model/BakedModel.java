// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.*;

public interface BakedModel {
    ItemOverrides getOverrides();
}
