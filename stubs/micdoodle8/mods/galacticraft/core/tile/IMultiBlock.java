// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.tile;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;

/** A tile that is the main part of a multi-block structure. */
public interface IMultiBlock {
    /** Called when the structure is placed, with the main block's position. */
    void onCreate(BlockVec3 placedPosition);
}
