/** Stand-in for the game's command source; no player for the console. */
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public record CommandSourceStack(ServerPlayer player, int level) {
    public Player getEntity() {
        return player;
    }

    public boolean hasPermission(int required) {
        return level >= required;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required");
        }
        return player;
    }

    /**
     * Ignores broadcast and just prints; the game also tells other operators when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        System.out.println(message.get().getString());
    }

    public void sendFailure(Component message) {
        System.out.println("Failed: " + message.getString());
    }
}
