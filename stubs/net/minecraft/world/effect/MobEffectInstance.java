/** Stand-in for the game's effect on a player. */
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffects effect;
    public int duration;
    private final boolean visible;

    /**
     * Ignores amplifier, ambient, showIcon; the game stores them.
     */
    public MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.visible = visible;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isVisible() {
        return visible;
    }
}
