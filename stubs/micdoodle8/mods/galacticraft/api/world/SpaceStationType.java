// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;

/** A space station: its own dimension, the dimension it circles, and the recipe that builds it. */
public class SpaceStationType {
    private final int spaceStationID;
    private final int planetID;
    private final SpaceStationRecipe recipe;

    public SpaceStationType(int spaceStationID, int planetID, SpaceStationRecipe recipe) {
        this.spaceStationID = spaceStationID;
        this.planetID = planetID;
        this.recipe = recipe;
    }

    public int getSpaceStationID() {
        return this.spaceStationID;
    }

    public int getWorldToOrbitID() {
        return this.planetID;
    }

    public SpaceStationRecipe getRecipeForSpaceStation() {
        return this.recipe;
    }
}
