// Stand-in for Minecraft's RegistryFriendlyByteBuf: the ints written, in order.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf extends ArrayDeque<Integer> {
    public void writeVarInt(int value) { add(value); }
    public int readVarInt() { return remove(); }
    public void writeEnum(Enum<?> value) { writeVarInt(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }
}
