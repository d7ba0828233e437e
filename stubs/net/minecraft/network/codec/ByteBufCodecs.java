/** Stand-in for the game's buffer codecs. */
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

/**
 * Holds only the BOOL codec, unlike the game's many codecs.
 */
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public void encode(ByteBuf buffer, Boolean value) {
            buffer.writeBoolean(value);
        }

        public Boolean decode(ByteBuf buffer) {
            return buffer.readBoolean();
        }
    };
}
