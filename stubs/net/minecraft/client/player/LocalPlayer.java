// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer = new ServerPlayer();

    /**
     * Returns a new ClientLevel on each call; vanilla returns the player's own level.
     */
    public Level level() { return new ClientLevel(); }
}
