// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.items;

import net.minecraft.item.ItemArmor;

/** The sensor glasses: a helmet (armor slot 0) that shows ores through its overlay. */
public class ItemSensorGlasses extends ItemArmor {
    public ItemSensorGlasses(String assetName) {
        // no armour material: the glasses give no protection
        super(null, 0, 0);
        this.func_77655_b(assetName);
    }
}
