// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** A body that circles a planet (moons, satellites). */
public interface IChildBody {
}
