/*
 * A boss room built in two passes. generate writes the room into one chunk's raw block arrays and
 * records where the spawner block landed. handleTileEntities later reads that stored spot, sets
 * the block through the world and attaches an Io dungeon spawner tile that knows the room's corner
 * and size. makeRoom builds a fresh room of this type at a given place, and getBoundingBox gives
 * its horizontal extent.
 */
package zaldarex.SolarSystem.moons.io.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.moons.io.tile.TileEntityDungeonSpawnerIO;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;

import net.minecraft.block.Block;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

/** The Io dungeon's boss room: 24 x 11 x 24 inside, the spawner of the Io boss two blocks above the middle of its floor. */
public class RoomBossIo extends GSDungeonRoom
{
	private final int sizeX = 24;
	private final int sizeY = 11;
	private final int sizeZ = 24;
	/**
	 * This stays null until generate places the spawner block, and handleTileEntities does nothing
	 * while it is null.
	 */
	private ChunkCoordinates spawnerCoords;

	public RoomBossIo(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction)
	{
		super(dungeon, posX, posY, posZ, direction);
	}

	@Override
	public void generate(Block[] blocks, byte[] metadata, int chunkX, int chunkZ)
	{
		this.generateRoom(blocks, metadata, chunkX, chunkZ, this.sizeX, this.sizeY, this.sizeZ, GSBlocks.IoGlowStone);
		// Because posX + posX + 24 is always even, this is exactly posX + 12, for negative
		// coordinates too; for example, posX 100 gives (100 + 124) / 2 = 112.
		int x = (this.posX + this.posX + this.sizeX) / 2;
		int z = (this.posZ + this.posZ + this.sizeZ) / 2;

		// The coordinates are kept only when placeBlock returns true, so a failed placement leaves
		// spawnerCoords unset.
		if (this.placeBlock(blocks, metadata, x, this.posY + 2, z, chunkX, chunkZ, MarsBlocks.marsBlock, 10))
		{
			this.spawnerCoords = new ChunkCoordinates(x, this.posY + 2, z);
		}
	}

	@Override
	public GSDungeonBoundingBox getBoundingBox()
	{
		// The box covers posX to posX + 24 and posZ to posZ + 24, and height is not part of it.
		return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}

	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction)
	{
		return new RoomBossIo(dungeon, posX, posY, posZ, direction);
	}

	@Override
	protected void handleTileEntities(Random rand)
	{
		if (this.spawnerCoords != null)
		{
			// The block is set again through the world, with metadata 10 and flag 3, before the
			// tile entity is attached at the same coordinates.
			this.worldObj.func_147465_d(this.spawnerCoords.field_71574_a, this.spawnerCoords.field_71572_b, this.spawnerCoords.field_71573_c, MarsBlocks.marsBlock, 10, 3);
			TileEntityDungeonSpawner spawner = new TileEntityDungeonSpawnerIO();
			// The spawner gets the room's corner and size, not its own position, so its area is
			// the whole room.
			spawner.setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));
			this.worldObj.func_147455_a(this.spawnerCoords.field_71574_a, this.spawnerCoords.field_71572_b, this.spawnerCoords.field_71573_c, spawner);
		}
	}
}
