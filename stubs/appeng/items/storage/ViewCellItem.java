// Stand-in for AE2's ViewCellItem; its filter is the View Cells it is given.
package appeng.items.storage;

import java.util.*;

import net.minecraft.world.item.*;

public class ViewCellItem extends Item {
    public static List<ItemStack> createFilter(Collection<ItemStack> list) {
        return list.stream().filter(cell -> cell != null && cell.getItem() instanceof ViewCellItem).toList();
    }
}
