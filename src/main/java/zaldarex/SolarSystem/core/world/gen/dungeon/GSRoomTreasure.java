/*
 * Prototype rooms are copied through makeRoom, which keeps the chest and light blocks, and each
 * copy rolls its own size. generate writes the room and places the chest, remembering where only
 * if placeBlock reports success. handleTileEntities must run after generate; it sets the chest in
 * the world again at those coordinates and does nothing if none were recorded.
 */
package zaldarex.SolarSystem.core.world.gen.dungeon;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

/** A dungeon's treasure room: the body's treasure chest (its block makes its tile) in the middle of the floor, the body's light in the corners. */
public class GSRoomTreasure extends GSDungeonRoom
{
	private final Block chest;
	private final Block light;
	private int sizeX;
	private int sizeY;
	private int sizeZ;
	private ChunkCoordinates chestCoords;

	public GSRoomTreasure(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction, Block chest, Block light)
	{
		super(dungeon, posX, posY, posZ, direction);
		this.chest = chest;
		this.light = light;

		// With no world the sizes stay 0, as they do in the prototypes built with a null dungeon.
		if (this.worldObj != null)
		{
			Random random = new Random(this.worldObj.func_72905_C() * posX * posY * 57L * posZ);
			// The seed mixes the world seed with the position. Sizes are 7 to 12 in x and z and 8
			// or 9 in height.
			this.sizeX = random.nextInt(6) + 7;
			this.sizeY = random.nextInt(2) + 8;
			this.sizeZ = random.nextInt(6) + 7;
		}
	}

	@Override
	public void generate(Block[] blocks, byte[] metadata, int chunkX, int chunkZ)
	{
		this.generateRoom(blocks, metadata, chunkX, chunkZ, this.sizeX, this.sizeY, this.sizeZ, this.light);
		// The chest is centred by integer division; posX 100 with sizeX 9 gives (200 + 9) / 2 =
		// 104.
		int x = (this.posX + this.posX + this.sizeX) / 2;
		int z = (this.posZ + this.posZ + this.sizeZ) / 2;

		// posY is the first air layer, since generateRoom lays the floor at posY - 1.
		if (this.placeBlock(blocks, metadata, x, this.posY, z, chunkX, chunkZ, this.chest, 0))
		{
			this.chestCoords = new ChunkCoordinates(x, this.posY, z);
		}
	}

	@Override
	public GSDungeonBoundingBox getBoundingBox()
	{
		return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}

	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction)
	{
		return new GSRoomTreasure(dungeon, posX, posY, posZ, direction, this.chest, this.light);
	}

	@Override
	protected void handleTileEntities(Random rand)
	{
		if (this.chestCoords != null)
		{
			// The chest is set here with metadata 1, while generate wrote it with 0.
			this.worldObj.func_147465_d(this.chestCoords.field_71574_a, this.chestCoords.field_71572_b, this.chestCoords.field_71573_c, this.chest, 1, 0);
		}
	}
}
