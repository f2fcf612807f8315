// Stand-in for Minecraft's ItemOverrides.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ItemOverrides {
    /**
     * Always gives back the model it was passed, unlike vanilla, which applies the item's
     * overrides.
     */
    public BakedModel resolve(BakedModel model, ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        return model;
    }
}
