// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(0);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public boolean creative;
    public boolean shiftKeyDown;
    public Component actionBarMessage;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public Level level() { return new Level(); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public boolean isSecondaryUseActive() { return shiftKeyDown; }
    public boolean isCreative() { return creative; }

    /**
     * Keeps only the last action-bar message and drops chat ones, rather than showing or sending
     * them.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) {
            actionBarMessage = message;
        }
    }
}
