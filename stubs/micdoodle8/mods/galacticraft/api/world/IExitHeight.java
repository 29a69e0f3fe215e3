// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

/** A world with its own height at which rockets leave it. */
public interface IExitHeight {
    double getYCoordinateToTeleport();
}
