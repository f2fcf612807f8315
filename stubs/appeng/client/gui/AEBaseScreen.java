// Stand-in for AE2's AEBaseScreen.
package appeng.client.gui;

import net.minecraft.world.inventory.*;

public class AEBaseScreen<T extends AbstractContainerMenu> {
    public int leftPos, topPos;
    private final T menu;

    /**
     * Takes only the menu; AE2's constructor also takes the player inventory, title and style.
     */
    public AEBaseScreen(T menu) { this.menu = menu; }
    public T getMenu() { return menu; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
}
