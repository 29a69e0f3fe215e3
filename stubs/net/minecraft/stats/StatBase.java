// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.stats;

/** A statistic a player's count is kept for, by its id. */
public class StatBase {
    /**
     * The id is ignored here, while the host keeps it as the stat's key.
     */
    public StatBase(String id) {
    }
}
