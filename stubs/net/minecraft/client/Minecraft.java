// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.player.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public LocalPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }

    public static class Options {
        /**
         * Fixed at mouse button 2, vanilla's default, and never rebound here.
         */
        public final KeyMapping keyPickItem = new KeyMapping(2);
    }

    public record KeyMapping(int mouseButton) {
        public boolean matchesMouse(int button) { return button == mouseButton; }
    }
}
