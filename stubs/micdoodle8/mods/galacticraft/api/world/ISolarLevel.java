// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

/** A world whose sunlight is stronger or weaker for solar panels. */
public interface ISolarLevel {
    double getSolarEnergyMultiplier();
}
