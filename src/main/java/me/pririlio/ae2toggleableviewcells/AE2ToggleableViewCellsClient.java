/*
 * Client-side setup that gives disabled view cells a separate look when they are drawn as items.
 * The constructor hooks two model events on the mod bus and a tooltip listener on the game bus.
 * The first event registers the standalone disabled model so that it gets baked. The second runs
 * after baking and wraps the inventory model of each registered ViewCellItem in
 * ToggleableViewCellModel. That wrapper takes its item overrides from createOverrides, which picks
 * a model for each stack based on ViewCellFilterState.isEnabled.
 */
package me.pririlio.ae2toggleableviewcells;

import appeng.items.storage.ViewCellItem;

import javax.annotation.Nullable;

import me.pririlio.ae2toggleableviewcells.client.ToggleableViewCellModel;
import me.pririlio.ae2toggleableviewcells.client.ViewCellTooltipEvents;
import me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = Main.MODID, dist = Dist.CLIENT)
public class AE2ToggleableViewCellsClient {
    /**
     * This is a standalone model location, so it is baked only because onRegisterAdditionalModels
     * registers it; without that, onModifyBakingResult finds nothing and wraps no item.
     */
    private static final ModelResourceLocation DISABLED_MODEL = ModelResourceLocation.standalone(
            ResourceLocation.fromNamespaceAndPath(Main.MODID, "item/view_cell_disabled"));

    public AE2ToggleableViewCellsClient(IEventBus modEventBus) {
        modEventBus.addListener(AE2ToggleableViewCellsClient::onRegisterAdditionalModels);
        modEventBus.addListener(AE2ToggleableViewCellsClient::onModifyBakingResult);

        // Add tooltip
        NeoForge.EVENT_BUS.addListener(ViewCellTooltipEvents::onItemTooltip);
    }

    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Load our custom disabled view cell model
        event.register(DISABLED_MODEL);
    }

    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        // If the disabled model is missing, the method returns before wrapping anything, so
        // disabled cells render exactly like enabled ones.
        BakedModel disabledModel = event.getModels().get(DISABLED_MODEL);

        if (disabledModel == null) {
            Main.LOGGER.warn("Missing disabled View Cell model: {}", DISABLED_MODEL);
            return;
        }

        // Wrap all view cell items
        for (Item item : BuiltInRegistries.ITEM) {
            // The instanceof test covers every registered item of this class or a subclass, not
            // just one item id.
            if (item instanceof ViewCellItem) {
                ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
                ModelResourceLocation modelId = ModelResourceLocation.inventory(itemId);
                BakedModel baseModel = event.getModels().get(modelId);

                // Items with no baked inventory model are skipped, so only entries that already
                // exist are replaced.
                if (baseModel != null) {
                    event.getModels().put(modelId,
                            new ToggleableViewCellModel(baseModel, disabledModel));
                }
            }
        }
    }

    /**
     * The chosen model's own overrides are asked to resolve, with that model passed in rather than
     * the wrapper, so overrides defined by either model still apply; for a disabled stack the
     * result comes from disabledModel.getOverrides().resolve(disabledModel, ...).
     */
    public static ItemOverrides createOverrides(BakedModel baseModel, BakedModel disabledModel) {
        return new ItemOverrides() {
            @Override
            public BakedModel resolve(BakedModel model, ItemStack stack,
                    @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
                if (!ViewCellFilterState.isEnabled(stack)) {
                    return disabledModel.getOverrides().resolve(disabledModel, stack, level,
                            entity, seed);
                }
                return baseModel.getOverrides().resolve(baseModel, stack, level, entity, seed);
            }
        };
    }
}
