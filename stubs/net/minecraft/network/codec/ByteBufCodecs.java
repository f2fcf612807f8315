// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.*;

public final class ByteBufCodecs {
    /**
     * Writes 1 or 0 as an int; vanilla's writes a boolean byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL =
            StreamCodec.ofMember((value, buffer) -> buffer.writeVarInt(value ? 1 : 0), buffer -> buffer.readVarInt() != 0);
}
