// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.potion;

/** An active effect: a potion id, a duration in ticks and an amplifier. */
public class PotionEffect {
    private final int potionID;
    private int duration;
    private int amplifier;

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier) {
        this.potionID = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getPotionID */
    public int func_76456_a() {
        return this.potionID;
    }

    @Override
    public String toString() {
        // The host's text differs, giving the effect name, the amplifier and Duration.
        return "PotionEffect{id=" + this.potionID + ", duration=" + this.duration + ", amplifier=" + this.amplifier + "}";
    }
}
