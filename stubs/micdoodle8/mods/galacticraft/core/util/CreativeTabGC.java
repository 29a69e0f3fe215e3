// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/** A creative tab whose icon is the item (and damage) it was given. */
public class CreativeTabGC extends CreativeTabs {
    private Item itemForTab;
    private final int metaForTab;

    public CreativeTabGC(int id, String label, Item item, int metadata) {
        super(id, label);
        this.itemForTab = item;
        this.metaForTab = metadata;
    }

    /** The tab's icon item. */
    public Item func_78016_d() {
        return this.itemForTab;
    }

    /** The damage of the tab's icon. */
    public int func_151243_f() {
        return this.metaForTab;
    }

    public void setItemForTab(Item item) {
        this.itemForTab = item;
    }
}
