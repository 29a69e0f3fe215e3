// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.creativetab;

/** A creative inventory tab; every tab sits at its index in the tab array (which grows as needed). */
public abstract class CreativeTabs {
    /** creativeTabArray */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[12];

    public CreativeTabs(int index, String label) {
        synchronized (CreativeTabs.class) {
            if (index >= field_78032_a.length) {
                CreativeTabs[] grown = new CreativeTabs[index + 1];
                System.arraycopy(field_78032_a, 0, grown, 0, field_78032_a.length);
                field_78032_a = grown;
            }
            field_78032_a[index] = this;
        }
    }

    /** Forge getNextID: the first index past the array */
    public static int getNextID() {
        return field_78032_a.length;
    }
}
