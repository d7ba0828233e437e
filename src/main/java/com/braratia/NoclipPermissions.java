/*
 * Declares a boolean permission node that defaults to false and registers it when the permission
 * system gathers nodes. Its canUse method is the single check called both by the command tree's
 * requires() and again inside the command executors.
 */
package com.braratia;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

@EventBusSubscriber(modid = BraraTiaMod.MODID)
public final class NoclipPermissions {
    public static final PermissionNode<Boolean> USE = new PermissionNode<>(
            BraraTiaMod.MODID,
            "use",
            PermissionTypes.BOOLEAN,
            (player, playerUuid, context) -> false
    ).setInformation(
            Component.literal("Use /noclip"),
            Component.literal("Allows a player to enable and disable noclip mode.")
    );

    private NoclipPermissions() {
    }

    @SubscribeEvent
    public static void onPermissionGather(PermissionGatherEvent.Nodes event) {
        event.addNodes(USE);
    }

    public static boolean canUse(CommandSourceStack source) {
        // Sources without a player entity, such as the server console, are always refused.
        if (!(source.getEntity() instanceof ServerPlayer player)) {
            return false;
        }

        // Operator level 2 is enough on its own; otherwise the node decides. For example, a
        // non-operator passes only if a permission handler grants braratia:use.
        return source.hasPermission(2) || PermissionAPI.getPermission(player, USE);
    }
}
