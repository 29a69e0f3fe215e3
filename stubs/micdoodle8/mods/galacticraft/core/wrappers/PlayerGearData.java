// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.wrappers;

/** What gear a player visibly wears (client side, for drawing): here its thermal padding per armor slot, -1 for none. */
public class PlayerGearData {
    private int[] thermalPadding = new int[] { -1, -1, -1, -1 };

    public int getThermalPadding(int slot) {
        // Always -1 in this stub, which never records worn padding; Galacticraft reports the
        // padding the player wears.
        return slot >= 0 && slot < this.thermalPadding.length ? this.thermalPadding[slot] : -1;
    }
}
