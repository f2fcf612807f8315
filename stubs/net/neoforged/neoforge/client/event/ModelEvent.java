// Stand-in for NeoForge's ModelEvent; a model is baked when its JSON exists.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        public final Set<ModelResourceLocation> models = new HashSet<>();

        public void register(ModelResourceLocation model) { models.add(model); }
    }

    public static class ModifyBakingResult extends ModelEvent {
        private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();

        public ModifyBakingResult(Set<ModelResourceLocation> additional) {
            // Every registered item gets a placeholder Baked model under its inventory id;
            // NeoForge's event carries the models baked from the resource packs.
            for (Item item : BuiltInRegistries.ITEM) {
                var id = ModelResourceLocation.inventory(BuiltInRegistries.ITEM.getKey(item));
                models.put(id, new Baked(id));
            }
            for (var id : additional) {
                if (getClass().getResource("/assets/" + id.id().namespace() + "/models/" + id.id().path() + ".json") != null) {
                    models.put(id, new Baked(id));
                }
            }
        }

        public Map<ModelResourceLocation, BakedModel> getModels() { return models; }
    }

    public record Baked(ModelResourceLocation id) implements BakedModel {
        public ItemOverrides getOverrides() { return new ItemOverrides(); }
    }
}
