/** Stand-in for the game's effects. */
package net.minecraft.world.effect;

public enum MobEffects {
    NIGHT_VISION
}
