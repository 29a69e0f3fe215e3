// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;

/** A space station: its own dimension, the dimension it circles, and the recipe that builds it. */
public class SpaceStationType {
    /**
     * No argument is kept in this stub, unlike Galacticraft, which stores all three for its
     * getters.
     */
    public SpaceStationType(int spaceStationID, int planetID, SpaceStationRecipe recipe) {
    }
}
