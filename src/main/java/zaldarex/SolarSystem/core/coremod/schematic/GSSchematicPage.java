package zaldarex.SolarSystem.core.coremod.schematic;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

/** A schematic page of this mod, ordered by its page id. */
public abstract class GSSchematicPage implements ISchematicPage {

	@Override
	public int compareTo(ISchematicPage other)
	{
		// Orders pages by ascending page id.
		return this.getPageID() > other.getPageID() ? 1 : -1;
	}
}
