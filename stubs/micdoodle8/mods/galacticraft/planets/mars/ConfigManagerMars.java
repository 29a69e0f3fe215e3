// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.mars;

/** Galacticraft Planets' Mars settings, at their defaults. */
public class ConfigManagerMars {
    public static int dimensionIDMars = -29;
    public static int idSchematicRocketT2 = 2;
}
