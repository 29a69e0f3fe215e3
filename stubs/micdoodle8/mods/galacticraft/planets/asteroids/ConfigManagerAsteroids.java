// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.asteroids;

/** Galacticraft Planets' asteroids settings, at their defaults. */
public class ConfigManagerAsteroids {
    public static int idSchematicRocketT3 = 4;
}
