// Stand-in for NeoForge's BakedModelWrapper.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.resources.model.*;

/**
 * Forwards nothing, unlike NeoForge's, which passes the model calls on to the wrapped model.
 */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }
}
