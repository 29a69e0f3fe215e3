// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.HashMap;

/** What building a space station costs: each input (an ore name, item, block or stack) with its count. */
public class SpaceStationRecipe {
    /**
     * The map is ignored in this stub, unlike Galacticraft, which builds its input list from it.
     */
    public SpaceStationRecipe(HashMap<Object, Integer> objMap) {
    }
}
