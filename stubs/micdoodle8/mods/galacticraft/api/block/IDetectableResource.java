// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.block;

/** An ore the sensor glasses show. */
public interface IDetectableResource {
    boolean isValueable(int metadata);
}
