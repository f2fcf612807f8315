/*
 * Forwards every baked-model query to the base view cell model except item overrides. Those
 * overrides are built once in the constructor by createOverrides, so each stack resolves to either
 * the disabled model or the base model depending on its filter state.
 */
package me.pririlio.ae2toggleableviewcells.client;

import me.pririlio.ae2toggleableviewcells.AE2ToggleableViewCellsClient;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.neoforged.neoforge.client.model.BakedModelWrapper;

public class ToggleableViewCellModel extends BakedModelWrapper<BakedModel> {
    private final ItemOverrides overrides;

    public ToggleableViewCellModel(BakedModel baseModel, BakedModel disabledModel) {
        super(baseModel);
        this.overrides = AE2ToggleableViewCellsClient.createOverrides(baseModel, disabledModel);
    }

    @Override
    public ItemOverrides getOverrides() {
        return overrides;
    }
}
