// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.items;

import net.minecraft.item.Item;

/** An oxygen tank: its damage counts the oxygen used (full at damage 0, empty at max damage = tier * 900). */
public class ItemOxygenTank extends Item {
    public ItemOxygenTank(int tier, String assetName) {
        super();
        this.func_77625_d(1);
        this.func_77656_e(tier * 900);
        this.func_77655_b(assetName);
        this.setNoRepair();
    }
}
