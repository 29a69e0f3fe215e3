package zaldarex.SolarSystem.core.world.gen.dungeon;

import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;

import net.minecraft.block.Block;

/** The dungeon generator the bodies' GSDungeonRooms are laid out by (its rooms go in otherRooms, bossRooms, treasureRooms). */
public class GSMapGenDungeon extends MapGenDungeon
{
	/**
	 * All five arguments go unchanged to MapGenDungeon; this class adds only the type the rooms
	 * cast to.
	 */
	public GSMapGenDungeon(Block wallBlock, int wallMeta, int range, int hallwayLength, int hallwayHeight)
	{
		super(wallBlock, wallMeta, range, hallwayLength, hallwayHeight);
	}
}
