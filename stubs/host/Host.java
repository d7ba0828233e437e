/** Example host standing in for the game and its loader. */
package host;

import com.braratia.BraraTiaMod;
import com.braratia.NoclipManager;
import com.braratia.NoclipPermissions;
import com.braratia.network.NoclipNetwork;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;

public class Host {
    private final Map<String, ServerPlayer> online = new HashMap<>();
    private final RegisterCommandsEvent commands = new RegisterCommandsEvent();
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final List<String> operators;

    public Host(String... operators) {
        this.operators = List.of(operators);
        Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(
                Host.class.getResourceAsStream("/assets/braratia/lang/en_us.json")),
                new TypeToken<Map<String, String>>() {}));
        IEventBus modBus = BusBuilder.builder().build();
        new BraraTiaMod();
        // Registered by hand here; the loader registers classes annotated with EventBusSubscriber
        // on its own.
        gameBus.register(NoclipManager.class);
        gameBus.register(NoclipPermissions.class);
        modBus.register(NoclipNetwork.class);
        modBus.post(new RegisterPayloadHandlersEvent());
        gameBus.post(new PermissionGatherEvent.Nodes());
        gameBus.post(commands);
    }

    public static void main(String[] args) {
        Host host = new Host(args);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            host.run(in.nextLine());
        }
    }

    public ServerPlayer player(String name) {
        return online.computeIfAbsent(name, ServerPlayer::new);
    }

    public int run(String line) {
        String[] words = line.trim().split(" ", 2);
        String name = words[0], what = words.length > 1 ? words[1] : "";
        if (name.equals("tick")) {
            for (int i = Integer.parseInt(what); i > 0; i--) {
                for (ServerPlayer player : online.values()) {
                    player.effects.values().removeIf(effect -> --effect.duration <= 0);
                    gameBus.post(new PlayerTickEvent.Post(player));
                }
            }
        } else if (what.startsWith("/")) {
            boolean console = name.equals("console");
            try {
                // Console and listed operators get level 4 and all others 0; the game takes
                // operator levels from its ops list.
                return commands.getDispatcher().execute(what.substring(1),
                        new CommandSourceStack(console ? null : player(name), console || operators.contains(name) ? 4 : 0));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        } else switch (what) {
            case "fly" -> player(name).getAbilities().flying = player(name).getAbilities().mayfly;
            case "land" -> player(name).getAbilities().flying = false;
            case "leave" -> gameBus.post(new PlayerEvent.PlayerLoggedOutEvent(online.remove(name)));
            default -> System.out.println("Unknown line");
        }
        return 0;
    }
}
