// Stand-in for AE2's MEStorageScreen.
package appeng.client.gui.me.common;

import appeng.client.gui.*;
import appeng.menu.me.common.*;

public class MEStorageScreen<C extends MEStorageMenu> extends AEBaseScreen<C> {
    public MEStorageScreen(C menu) { super(menu); }
    /**
     * Always false and handles no click, unlike AE2's screen.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
}
