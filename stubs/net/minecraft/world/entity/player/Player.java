/** Stand-in for the game's player. */
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Player {
    public final Map<MobEffects, MobEffectInstance> effects = new HashMap<>();
    public boolean noPhysics;
    public float fallDistance;
    private boolean noGravity;
    public boolean spectator;
    private final Abilities abilities = new Abilities();
    private final UUID uuid;

    public Player(String name) {
        uuid = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public UUID getUUID() {
        return uuid;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /**
     * Empty, and ServerPlayer here does not override it; the game's ServerPlayer sends the
     * abilities to its client.
     */
    public void onUpdateAbilities() {
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public MobEffectInstance getEffect(MobEffects effect) {
        return effects.get(effect);
    }

    public void addEffect(MobEffectInstance instance) {
        effects.put(instance.effect, instance);
    }

    public void removeEffect(MobEffects effect) {
        effects.remove(effect);
    }

    public static class Abilities {
        public boolean mayfly;
        public boolean flying;
    }
}
