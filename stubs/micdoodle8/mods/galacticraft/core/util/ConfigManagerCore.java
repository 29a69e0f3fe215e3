// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

/** Galacticraft's core settings, at their defaults. */
public class ConfigManagerCore {
    public static boolean disableBiomeTypeRegistrations = false;
    public static boolean disableLander = false;
    public static boolean disableSpaceshipParticles = false;
    public static boolean forceOverworldRespawn = false;
    public static boolean moreStars = true;
    public static int idDimensionMoon = -28;
    public static int idSchematicRocketT1 = 0;
    public static int idSchematicAddSchematic = Integer.MAX_VALUE;
}
