// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/** A Galacticraft creative tab. */
public class CreativeTabGC extends CreativeTabs {
    /**
     * Item and metadata are ignored here; Galacticraft draws them as the tab icon.
     */
    public CreativeTabGC(int id, String label, Item item, int metadata) {
        super(id, label);
    }
}
