// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.asteroids.items;

import net.minecraft.item.Item;

/** Galacticraft's asteroids items that the mod reads (plain items, created when the class loads). */
public class AsteroidsItems {
    public static Item basicItem = new Item().func_77655_b("itemBasicAsteroids").func_77627_a(true);
    public static Item heavyNoseCone = new Item().func_77655_b("heavyNoseCone");
    public static Item methaneCanister = new Item().func_77655_b("methaneCanisterPartial").func_77656_e(1001).func_77625_d(1);
    public static Item thermalPadding = new Item().func_77655_b("thermalPadding").func_77627_a(true).func_77625_d(1);
    public static Item tier3Rocket = new Item().func_77655_b("itemTier3Rocket").func_77627_a(true).func_77625_d(1);
}
