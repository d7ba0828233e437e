/** Stand-in for NeoForge's permission value types. */
package net.neoforged.neoforge.server.permission.nodes;

public interface PermissionTypes {
    Class<Boolean> BOOLEAN = Boolean.class;
}
