/*
 * Common mod entry point that registers a boolean filter_enabled item data component and wires in
 * networking and the right-click handler. The constructor attaches the deferred component register
 * and the payload registration to the mod bus, and the item right-click listener to the game bus.
 * The id helper builds resource locations in this mod's namespace.
 */
package me.pririlio.ae2toggleableviewcells;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import me.pririlio.ae2toggleableviewcells.event.ViewCellInteractionEvents;
import me.pririlio.ae2toggleableviewcells.network.ModNetwork;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Main.MODID)
public class Main {
    public static final String MODID = "ae2toggleableviewcells";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, MODID);

    /**
     * The flag is saved with the stack through Codec.BOOL and sent to clients through
     * ByteBufCodecs.BOOL, so client-side rendering and tooltips can read the same value the server
     * sets.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> FILTER_ENABLED =
            DATA_COMPONENTS.registerComponentType("filter_enabled", builder -> builder
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL));

    public Main(IEventBus modEventBus) {
        // The deferred register has to be attached to the mod bus here, in the constructor, so
        // that the component type exists before any stack reads or writes it.
        DATA_COMPONENTS.register(modEventBus);
        modEventBus.addListener(ModNetwork::registerPayloads);
        NeoForge.EVENT_BUS.addListener(ViewCellInteractionEvents::onRightClickItem);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
