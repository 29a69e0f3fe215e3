// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.mars.items;

import net.minecraft.item.Item;

/** Galacticraft Mars items that the mod reads (plain items, created when the class loads). */
public class MarsItems {
    public static Item spaceship = new Item().func_77655_b("spaceshipTier2").func_77627_a(true).func_77625_d(1);
    /** Workbench schematics: 0 tier 3 rocket, 1 cargo rocket, 2 astro miner. */
    public static Item schematic = new Item().func_77655_b("schematic").func_77627_a(true).func_77625_d(1);
    public static Item marsItemBasic = new Item().func_77655_b("itemBasicMars").func_77627_a(true);
}
