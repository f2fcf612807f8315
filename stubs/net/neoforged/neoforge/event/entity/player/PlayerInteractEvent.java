// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    public static class RightClickItem extends PlayerInteractEvent implements ICancellableEvent {
        private final Player player;
        private final InteractionHand hand;
        /**
         * Starts null here; NeoForge's is private, defaults to PASS, and is read through a getter.
         */
        public InteractionResult cancellationResult;

        public RightClickItem(Player player, InteractionHand hand) {
            this.player = player;
            this.hand = hand;
        }

        public Player getEntity() { return player; }
        public InteractionHand getHand() { return hand; }
        public ItemStack getItemStack() { return player.getItemInHand(hand); }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
