// Stand-in for AE2's MEStorageMenu.
package appeng.menu.me.common;

import java.util.*;

import appeng.menu.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class MEStorageMenu extends AbstractContainerMenu {
    private final Map<Slot, SlotSemantics> semantics = new HashMap<>();

    /**
     * Needs only a container id; AE2's constructor also takes a menu type, player inventory and
     * host.
     */
    public MEStorageMenu(int containerId) { super(containerId); }

    public void addSlot(Slot slot, SlotSemantics semantic) {
        slots.add(slot);
        semantics.put(slot, semantic);
    }

    public SlotSemantics getSlotSemantic(Slot slot) { return semantics.get(slot); }

    public List<ItemStack> getViewCells() {
        return slots.stream().filter(slot -> semantics.get(slot) == SlotSemantics.VIEW_CELL).map(Slot::getItem).toList();
    }
}
