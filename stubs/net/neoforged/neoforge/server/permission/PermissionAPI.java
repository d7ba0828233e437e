/** Stand-in for NeoForge's permission API. */
package net.neoforged.neoforge.server.permission;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public final class PermissionAPI {
    public static final Set<PermissionNode<?>> NODES = new HashSet<>();

    public static <T> T getPermission(ServerPlayer player, PermissionNode<T> node) {
        if (!NODES.contains(node)) {
            throw new IllegalStateException("Unregistered permission node");
        }
        // Uses the default resolver; the game asks the active handler.
        return node.defaultResolver.resolve(player, player.getUUID());
    }
}
