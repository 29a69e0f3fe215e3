package zaldarex.SolarSystem.core.world.gen.dungeon;

import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonRoom;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;

/** A room of a GSMapGenDungeon: the dungeon copies each prototype room through makeRoom(GSMapGenDungeon, ...). */
public abstract class GSDungeonRoom extends DungeonRoom
{
	public GSDungeonRoom(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection entranceDir)
	{
		super(dungeon, posX, posY, posZ, entranceDir);
	}

	@Override
	public abstract GSDungeonBoundingBox getBoundingBox();

	protected abstract GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir);

	/**
	 * The cast means these rooms work only in a GSMapGenDungeon; any other MapGenDungeon throws
	 * ClassCastException.
	 */
	@Override
	protected DungeonRoom makeRoom(MapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir)
	{
		return this.makeRoom((GSMapGenDungeon) dungeon, x, y, z, dir);
	}

	/** Writes a room of that inside size: walls, floor and ceiling of the dungeon's bricks, a column of the light block in each inside corner, air within. */
	protected void generateRoom(Block[] blocks, byte[] metadata, int chunkX, int chunkZ, int sizeX, int sizeY, int sizeZ, Block light)
	{
		// Loops run one block past each side, so sizeX, sizeY and sizeZ count the air inside: a
		// size of 7 gives a shell 9 blocks across.
		for (int i = this.posX - 1; i <= this.posX + sizeX; i++)
		{
			for (int j = this.posZ - 1; j <= this.posZ + sizeZ; j++)
			{
				for (int k = this.posY - 1; k <= this.posY + sizeY; k++)
				{
					if (i == this.posX - 1 || i == this.posX + sizeX || k == this.posY - 1 || k == this.posY + sizeY || j == this.posZ - 1 || j == this.posZ + sizeZ)
					{
						this.placeBlock(blocks, metadata, i, k, j, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
					}
					else
					{
						// The light fills the full inside height in each of the four inside
						// corners; placeBlock takes y before z.
						this.placeBlock(blocks, metadata, i, k, j, chunkX, chunkZ, (i == this.posX || i == this.posX + sizeX - 1) && (j == this.posZ || j == this.posZ + sizeZ - 1) ? light : Blocks.field_150350_a, 0);
					}
				}
			}
		}
	}
}
