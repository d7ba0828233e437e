/** Stand-in for NeoForge's permission node. */
package net.neoforged.neoforge.server.permission.nodes;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PermissionNode<T> {
    public final PermissionResolver<T> defaultResolver;

    /**
     * Ignores modid, name and type; the game keeps them.
     */
    public PermissionNode(String modid, String name, Class<T> type, PermissionResolver<T> defaultResolver) {
        this.defaultResolver = defaultResolver;
    }

    public PermissionNode<T> setInformation(Component readableName, Component description) {
        return this;
    }

    public interface PermissionResolver<T> {
        T resolve(ServerPlayer player, UUID playerUuid, Object... context);
    }
}
