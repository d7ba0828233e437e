/*
 * Provides a /noclip command that lets a player fly through blocks with gravity off, fall distance
 * cleared and a hidden night-vision effect. Enabling stores the player's flight and gravity flags
 * in the shared map, grants flight and sends a sync payload to that player's client. Disabling
 * removes the map entry, restores those flags and sends the opposite payload. For each active
 * player, every server tick reasserts flight and sets block collision and gravity from whether the
 * player is flying at that moment. Logging out removes the entry and restores the stored flags.
 */
package com.braratia;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.braratia.network.NoclipSyncPayload;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = BraraTiaMod.MODID)
public final class NoclipManager {
    /**
     * A UUID's presence here is the only noclip on/off state. The value holds abilities captured
     * at enable, restored on disable and logout.
     */
    private static final Map<UUID, AbilitySnapshot> ACTIVE_PLAYERS = new ConcurrentHashMap<>();

    private static final Component ENABLED_MESSAGE = Component.translatable("command.braratia.noclip.enabled");
    private static final Component DISABLED_MESSAGE = Component.translatable("command.braratia.noclip.disabled");
    private static final Component ALREADY_ENABLED_MESSAGE = Component.translatable("command.braratia.noclip.already_enabled");
    private static final Component ALREADY_DISABLED_MESSAGE = Component.translatable("command.braratia.noclip.already_disabled");
    private static final Component NO_PERMISSION_MESSAGE = Component.translatable("command.braratia.noclip.no_permission");

    private NoclipManager() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // A bare /noclip toggles the mode, while "on" and "off" set it outright; requires() hides
        // the whole tree from sources that fail canUse.
        event.getDispatcher().register(
                Commands.literal("noclip")
                        .requires(NoclipPermissions::canUse)
                        .executes(context -> toggle(context.getSource()))
                        .then(Commands.literal("on").executes(context -> setEnabled(context.getSource(), true)))
                        .then(Commands.literal("off").executes(context -> setEnabled(context.getSource(), false)))
        );
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Skips client-side ticks so that the state changes only on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!ACTIVE_PLAYERS.containsKey(player.getUUID())) {
            return;
        }

        // Puts flight back if something cleared it while noclip is on; onUpdateAbilities sends the
        // changed abilities to the client.
        if (!player.getAbilities().mayfly) {
            player.getAbilities().mayfly = true;
            player.onUpdateAbilities();
        }

        // Collision and gravity are off only while the player is flying, so a player who stops
        // flying walks with normal collision on the next tick.
        boolean flying = player.getAbilities().flying;
        player.noPhysics = flying;
        player.setNoGravity(flying);
        // Clearing this on every tick means a drop after flight ends builds up no stored fall
        // distance.
        player.fallDistance = 0.0F;

        refreshNightVision(player);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // remove returns null for players who never enabled noclip, so only active players get
            // their flags restored.
            AbilitySnapshot snapshot = ACTIVE_PLAYERS.remove(player.getUUID());
            if (snapshot != null) {
                player.getAbilities().mayfly = snapshot.hadMayfly();
                player.getAbilities().flying = snapshot.hadMayfly() && snapshot.hadFlying();
                player.setNoGravity(snapshot.hadNoGravity());
            }
        }
    }

    /**
     * Returns 1 on success and 0 on failure, as Brigadier expects; getPlayerOrException throws for
     * a source that is not a player.
     */
    private static int toggle(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();

        if (!NoclipPermissions.canUse(source)) {
            source.sendFailure(NO_PERMISSION_MESSAGE);
            return 0;
        }

        // Map membership decides the direction: a player with an entry is turned off, and one
        // without is turned on.
        return setEnabled(source, !ACTIVE_PLAYERS.containsKey(player.getUUID()));
    }

    private static int setEnabled(CommandSourceStack source, boolean enabled) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();

        if (!NoclipPermissions.canUse(source)) {
            source.sendFailure(NO_PERMISSION_MESSAGE);
            return 0;
        }

        return enabled ? enable(player, source) : disable(player, source);
    }

    private static int enable(ServerPlayer player, CommandSourceStack source) {
        // Taken before any flag changes, so that disable can restore the player's values as they
        // were before noclip.
        AbilitySnapshot snapshot = new AbilitySnapshot(
                player.getAbilities().mayfly,
                player.getAbilities().flying,
                player.isNoGravity()
        );

        // putIfAbsent checks and inserts in one step, so a second enable keeps the first snapshot
        // and does not replace it with flags that noclip has already changed.
        AbilitySnapshot previous = ACTIVE_PLAYERS.putIfAbsent(player.getUUID(), snapshot);

        if (previous != null) {
            source.sendFailure(ALREADY_ENABLED_MESSAGE);
            return 0;
        }

        player.getAbilities().mayfly = true;
        player.onUpdateAbilities();

        refreshNightVision(player);

        // Tells this player's client that noclip is now on.
        PacketDistributor.sendToPlayer(player, new NoclipSyncPayload(true));

        source.sendSuccess(() -> ENABLED_MESSAGE, false);
        return 1;
    }

    private static int disable(ServerPlayer player, CommandSourceStack source) {
        AbilitySnapshot snapshot = ACTIVE_PLAYERS.remove(player.getUUID());

        if (snapshot == null) {
            source.sendFailure(ALREADY_DISABLED_MESSAGE);
            return 0;
        }

        player.getAbilities().mayfly = snapshot.hadMayfly();
        // Flying comes back only if both flags were set; a player who could not fly before is not
        // left in the air.
        player.getAbilities().flying = snapshot.hadMayfly() && snapshot.hadFlying();
        player.onUpdateAbilities();

        // Spectators keep noPhysics so that disabling noclip does not give them block collision.
        if (!player.isSpectator()) {
            player.noPhysics = false;
        }

        player.setNoGravity(snapshot.hadNoGravity());
        player.removeEffect(MobEffects.NIGHT_VISION);
        // Clears the fall distance built up so far, so the moment of disabling does not add to
        // fall damage.
        player.fallDistance = 0.0F;

        PacketDistributor.sendToPlayer(player, new NoclipSyncPayload(false));

        source.sendSuccess(() -> DISABLED_MESSAGE, false);
        return 1;
    }

    private static void refreshNightVision(ServerPlayer player) {
        MobEffectInstance current = player.getEffect(MobEffects.NIGHT_VISION);

        // Reapply when missing, close to running out, or shown with particles
        if (current == null || current.getDuration() < 220 || current.isVisible()) {
            // Lasts 400 ticks with particles off and the icon shown. Because it is renewed once it
            // drops below 220, a running effect is replaced about every 180 ticks and always has
            // more than 200 ticks left.
            player.addEffect(new MobEffectInstance(
                    MobEffects.NIGHT_VISION,
                    400,
                    0,
                    false,
                    false,
                    true
            ));
        }
    }

    /**
     * Holds the flags that noclip overrides, captured once when noclip is enabled.
     */
    private record AbilitySnapshot(boolean hadMayfly, boolean hadFlying, boolean hadNoGravity) {
    }
}
