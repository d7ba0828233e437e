/*
 * Defines the packet that carries the noclip on/off flag from server to client, encoded as a
 * single boolean.
 */
package com.braratia.network;

import com.braratia.BraraTiaMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record NoclipSyncPayload(boolean enabled) implements CustomPacketPayload {
    /**
     * Id braratia:noclip_sync must match on both sides.
     */
    public static final Type<NoclipSyncPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(BraraTiaMod.MODID, "noclip_sync"));

    /**
     * With one field, encoding writes enabled() as one boolean, and decoding reads one boolean
     * into the constructor.
     */
    public static final StreamCodec<ByteBuf, NoclipSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            NoclipSyncPayload::enabled,
            NoclipSyncPayload::new
    );

    /**
     * The network layer uses this to find the codec and handler registered under TYPE.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
