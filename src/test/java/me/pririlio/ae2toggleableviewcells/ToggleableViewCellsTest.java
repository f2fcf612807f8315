/*
 * Runs the mod's client and server code in one process. start builds a mod bus, lets Main and
 * AE2ToggleableViewCellsClient register on it, and fires the payload and model events. The helpers
 * then simulate sneak-uses, terminal clicks, tooltips and model lookups. The tests share the
 * static PLAYER, its server player and the models map, so start has to run once before them, which
 * the Example listener arranges.
 */
package me.pririlio.ae2toggleableviewcells;

import static me.pririlio.ae2toggleableviewcells.util.ViewCellFilterState.isEnabled;
import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.me.common.*;
import appeng.items.storage.*;
import appeng.menu.*;
import appeng.menu.me.common.*;

import java.util.*;

import me.pririlio.ae2toggleableviewcells.client.*;
import me.pririlio.ae2toggleableviewcells.network.*;
import me.pririlio.ae2toggleableviewcells.util.*;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.event.*;

import org.junit.jupiter.api.*;
import org.junit.platform.launcher.*;

public class ToggleableViewCellsTest {
    static final ViewCellItem VIEW_CELL = new ViewCellItem();
    /**
     * This is the inventory id ModifyBakingResult gives VIEW_CELL once start registers the item
     * under ae2:view_cell.
     */
    static final ModelResourceLocation VIEW_CELL_MODEL =
            ModelResourceLocation.inventory(ResourceLocation.fromNamespaceAndPath("ae2", "view_cell"));
    static final LocalPlayer PLAYER = new LocalPlayer();
    static final Component NAME = Component.translatable("name");
    static final Component GUIDE = Component.translatable("guideme.guidebook.HoldToShow");
    static Map<ModelResourceLocation, BakedModel> models;

    /**
     * main boots Mixin and prints play's demo; as a launcher session listener, the same boot and
     * then start run before the tests.
     */
    public static class Example implements LauncherSessionListener {
        public static void main(String[] args) {
            MixinHost.boot();
            play();
        }

        @Override
        public void launcherSessionOpened(LauncherSession session) {
            // Mixin's class transformer only sees classes loaded after boot installs it, so boot
            // must come before start loads the mod.
            MixinHost.boot();
            start();
        }
    }

    static void start() {
        // This must precede the model events, which bake one inventory model per registered item.
        BuiltInRegistries.ITEM.put(VIEW_CELL, VIEW_CELL_MODEL.id());
        Minecraft.getInstance().player = PLAYER;
        var modBus = BusBuilder.builder().build();
        new Main(modBus);
        new AE2ToggleableViewCellsClient(modBus);
        // Posted only after both entry points have registered on modBus; the second model event
        // takes the models the first one collected.
        modBus.post(new RegisterPayloadHandlersEvent());
        var additional = modBus.post(new ModelEvent.RegisterAdditional());
        models = modBus.post(new ModelEvent.ModifyBakingResult(additional.models)).getModels();
    }

    static boolean use(ItemStack stack, boolean sneaking) {
        // Both players hold the same stack and, from openTerminal, the same menu, so whatever the
        // server side changes is what the test reads.
        for (var player : List.of(PLAYER, PLAYER.serverPlayer)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            player.shiftKeyDown = sneaking;
        }
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(PLAYER, InteractionHand.MAIN_HAND))
                .isCanceled();
    }

    static MEStorageScreen<MEStorageMenu> openTerminal(ItemStack... cells) {
        // Slot 0 is storage; cells[i] goes to slot i + 1, stacked down from y 18 in steps of 18.
        var menu = new MEStorageMenu(3);
        menu.addSlot(new Slot(8, 18), SlotSemantics.STORAGE);
        for (int i = 0; i < cells.length; i++) {
            menu.addSlot(new Slot(206, 18 + 18 * i), SlotSemantics.VIEW_CELL);
            menu.getSlot(i + 1).set(cells[i]);
        }
        PLAYER.containerMenu = PLAYER.serverPlayer.containerMenu = menu;
        var screen = new MEStorageScreen<>(menu);
        screen.leftPos = 40;
        return screen;
    }

    static boolean click(MEStorageScreen<MEStorageMenu> screen, int slotIndex, int button) {
        var slot = screen.getMenu().getSlot(slotIndex);
        // Aims at the centre of the 16-pixel slot: slot 1 at x 206, y 18 gives 40 + 206 + 8 = 254
        // and 18 + 8 = 26, with no topPos added since it stays 0.
        return screen.mouseClicked(screen.leftPos + slot.x + 8, slot.y + 8, button);
    }

    static List<Component> tooltip(ItemStack stack, Component... lines) {
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, new ArrayList<>(List.of(lines)))).getToolTip();
    }

    static void play() {
        start();
        var cell = new ItemStack(VIEW_CELL);
        for (int i = 0; i < 2; i++) {
            use(cell, true);
            System.out.println("Sneak-use: enabled " + isEnabled(cell) + ", " + PLAYER.serverPlayer.actionBarMessage);
        }
        var screen = openTerminal(cell);
        click(screen, 1, 2);
        var cells = List.of(cell, screen.getMenu().getSlot(1).getItem());
        System.out.println("Middle-click: enabled " + isEnabled(cells.get(1)) + ", " + PLAYER.serverPlayer.actionBarMessage);
        System.out.println("Filters keep " + openTerminal(cell, cells.get(1)).getMenu().getViewCells().size() + " and "
                + ViewCellItem.createFilter(cells).size() + " of an enabled and a disabled cell");
        var model = models.get(VIEW_CELL_MODEL);
        for (var stack : cells) {
            System.out.println(tooltip(stack, NAME, GUIDE) + " " + model.getOverrides().resolve(model, stack, null, null, 0));
        }
    }

    static ItemStack cell(boolean enabled) {
        var cell = new ItemStack(VIEW_CELL);
        ViewCellFilterState.setEnabled(cell, enabled);
        return cell;
    }

    @Test
    void startBindsTheComponentAndRegistersBothPayloads() {
        assertNotNull(Main.FILTER_ENABLED.get());
        assertEquals(Set.of(ToggleHeldViewCellPayload.TYPE, ToggleViewCellSlotPayload.TYPE),
                RegisterPayloadHandlersEvent.TO_SERVER.keySet());
    }

    @Test
    void sneakUseTogglesOnlyAHeldViewCell() {
        var cell = cell(true);
        var stick = new ItemStack(new Item());
        // Neither a plain right-click with the cell nor a sneaking one with another item is
        // cancelled.
        assertFalse(use(cell, false) || use(stick, true));
        assertTrue(isEnabled(cell));
        assertTrue(use(cell, true));
        assertFalse(isEnabled(cell));
        // Component's toString prints the key followed by its style.
        assertTrue(PLAYER.serverPlayer.actionBarMessage.toString().endsWith("view_cell.state.disabled RED"));
        use(cell, true);
        assertTrue(isEnabled(cell));
    }

    @Test
    void middleClickTogglesAViewCellSlotOnlyPastEveryGuard() {
        var screen = openTerminal(cell(true));
        var menu = screen.getMenu();
        menu.getSlot(0).set(cell(true));
        // Each guard is tried alone: creative mode, a carried stack, the left button and a storage
        // slot.
        PLAYER.creative = true;
        assertFalse(click(screen, 1, 2));
        PLAYER.creative = false;
        menu.setCarried(cell(true));
        assertFalse(click(screen, 1, 2));
        menu.setCarried(ItemStack.EMPTY);
        assertFalse(click(screen, 1, 0) || click(screen, 0, 2));
        // A payload naming container 4 while the menu is 3 must change neither cell.
        PacketDistributor.sendToServer(new ToggleViewCellSlotPayload(menu.containerId + 1, 1));
        assertTrue(isEnabled(menu.getSlot(0).getItem()) && isEnabled(menu.getSlot(1).getItem()));
        // Only survival mode, an empty cursor, button 2 and a view-cell slot together make the
        // click count and disable the cell.
        assertTrue(click(screen, 1, 2));
        assertFalse(isEnabled(menu.getSlot(1).getItem()));
    }

    @Test
    void disabledCellsAreLeftOutOfTheFilterAndNullsStillSkipped() {
        var enabled = cell(true);
        var disabled = cell(false);
        // Arrays.asList is used because List.of rejects the null that createFilter must skip.
        assertEquals(List.of(enabled), openTerminal(enabled, disabled).getMenu().getViewCells());
        assertEquals(List.of(enabled), ViewCellItem.createFilter(Arrays.asList(null, enabled, disabled)));
    }

    @Test
    void tooltipLineGoesAfterTheGuideLineElseLastButNotWhenHiddenOrOnAnotherItem() {
        // The guide line is tried bare, as a translatable argument and as an appended sibling.
        // Each time, the toggle line must land at index 2, right after it; with no guide line, it
        // is appended last.
        for (var guide : List.of(GUIDE, Component.translatable("a", GUIDE), Component.translatable("a").append(GUIDE))) {
            assertTrue(tooltip(cell(false), NAME, guide, NAME).get(2).toString().endsWith("disabled RED] GRAY"));
        }
        assertTrue(tooltip(cell(true), NAME, NAME).get(2).toString().endsWith("enabled GREEN] GRAY"));
        var hidden = cell(true);
        hidden.set(() -> DataComponents.HIDE_ADDITIONAL_TOOLTIP, true);
        assertEquals(List.of(NAME), tooltip(hidden, NAME));
        assertEquals(List.of(NAME), tooltip(new ItemStack(new Item()), NAME));
    }

    @Test
    void everyMessageKeyHasAnEnglishText() throws Exception {
        var english = new String(getClass().getResourceAsStream("/assets/ae2toggleableviewcells/lang/en_us.json")
                .readAllBytes());
        for (var enabled : List.of(true, false)) {
            var messages = ViewCellMessages.createToggleMessage(enabled) + " " + ViewCellMessages.createTooltipLine(enabled);
            // Tokens containing a dot are taken as translation keys and must appear quoted in
            // en_us.json; dot-free words such as style names are skipped.
            for (var key : messages.split("[^\\w.]+")) {
                assertTrue(!key.contains(".") || english.contains("\"" + key + "\""), key);
            }
        }
    }

    @Test
    void disabledCellsRenderWithTheDisabledModelAndAMissingOneWrapsNothing() {
        var model = models.get(VIEW_CELL_MODEL);
        var base = new ModelEvent.Baked(VIEW_CELL_MODEL);
        // An enabled cell resolves to the base model unchanged.
        assertEquals(base, model.getOverrides().resolve(model, cell(true), null, null, 0));
        assertTrue(model.getOverrides().resolve(model, cell(false), null, null, 0).toString()
                .contains("item/view_cell_disabled"));
        assertNotNull(getClass().getResource("/assets/ae2toggleableviewcells/textures/item/view_cell_disabled.png"));
        // With no additional models, the disabled model is never baked, so the view cell's base
        // model must stay unwrapped.
        var missing = new ModelEvent.ModifyBakingResult(Set.of());
        AE2ToggleableViewCellsClient.onModifyBakingResult(missing);
        assertEquals(base, missing.getModels().get(VIEW_CELL_MODEL));
    }
}
