/*
 * The room's x and z extent, with no height, is passed unchanged to DungeonBoundingBox.
 */
package zaldarex.SolarSystem.core.world.gen.dungeon;

import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonBoundingBox;

public class GSDungeonBoundingBox extends DungeonBoundingBox
{
	public GSDungeonBoundingBox(int minX, int minZ, int maxX, int maxZ)
	{
		super(minX, minZ, maxX, maxZ);
	}
}
