// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.items;

import net.minecraft.item.Item;

/** Galacticraft's items that the mod reads (plain items, created when the class loads). */
public class GCItems {
    public static Item rocketTier1 = new Item().func_77655_b("spaceship").func_77627_a(true).func_77625_d(1);
    public static Item heavyPlatingTier1 = new Item().func_77655_b("heavyPlating");
    public static Item partFins = new Item().func_77655_b("rocketFins");
    public static Item partNoseCone = new Item().func_77655_b("noseCone");
    public static Item rocketEngine = new Item().func_77655_b("engine").func_77627_a(true);
    public static Item basicItem = new Item().func_77655_b("basicItem").func_77627_a(true);
    public static Item meteoricIronRaw = new Item().func_77655_b("meteoricIronRaw");
    public static Item bucketFuel = new Item().func_77655_b("bucketFuel").func_77625_d(1);
    public static Item fuelCanister = new Item().func_77655_b("fuelCanisterPartial").func_77656_e(1001).func_77625_d(1);
    /** Workbench schematics: 0 moon buggy, 1 tier 2 rocket. */
    public static Item schematic = new Item().func_77655_b("schematic").func_77627_a(true).func_77625_d(1);
    public static Item oilCanister = new Item().func_77655_b("oilCanisterPartial").func_77656_e(1001).func_77625_d(1);
}
