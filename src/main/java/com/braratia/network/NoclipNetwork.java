/*
 * Registers the noclip sync payload on the mod event bus as a server-to-client packet. Its handler
 * does not write the client state on the network thread; enqueueWork passes the write to the
 * client's main thread.
 */
package com.braratia.network;

import com.braratia.BraraTiaMod;
import com.braratia.client.NoclipClientState;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = BraraTiaMod.MODID, bus = EventBusSubscriber.Bus.MOD)
public final class NoclipNetwork {
    private NoclipNetwork() {
    }

    @SubscribeEvent
    public static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // "1" is the version for this mod's channel, and both sides must register the same
        // version.
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(
                NoclipSyncPayload.TYPE,
                NoclipSyncPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> NoclipClientState.setEnabled(payload.enabled()))
        );
    }
}
