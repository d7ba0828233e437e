/** Stand-in for NeoForge's permission gathering events. */
package net.neoforged.neoforge.server.permission.events;

import java.util.Collections;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

/**
 * Has no Handler event, unlike NeoForge's.
 */
public final class PermissionGatherEvent {
    public static class Nodes extends Event {
        public void addNodes(PermissionNode<?>... nodes) {
            Collections.addAll(PermissionAPI.NODES, nodes);
        }
    }
}
