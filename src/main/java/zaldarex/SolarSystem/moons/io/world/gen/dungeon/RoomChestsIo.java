/*
 * Carves one rectangular dungeon room into chunk block arrays and later stocks the chest at its
 * centre with loot. The constructor picks the room's size from a seeded random. generate writes
 * the shell, clears the interior, places the centre chest and a ring of columns around it, and
 * records the chest position in the chests list. handleTileEntities must run after generate: it
 * reads that list, fills the chest through ChestGenHooks and clears the list.
 */
package zaldarex.SolarSystem.moons.io.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomChestsIo extends GSDungeonRoom {
	/**
	 * Interior extents of the room; they stay zero when worldObj was null at construction.
	 */
	int sizeX, sizeY, sizeZ;
	/**
	 * Filled by generate and consumed, then cleared, by handleTileEntities; only the first entry
	 * is ever read.
	 */
	private final ArrayList<ChunkCoordinates> chests = new ArrayList<ChunkCoordinates>();

	public RoomChestsIo(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir) {
		super(dungeon, x, y, z, dir);
		if (this.worldObj != null) {
			// The seed multiplies the world value by x*y*57*z, so every room with a zero
			// coordinate gets seed zero and the same sizes.
			Random r = new Random(worldObj.func_72905_C() * x * y * 57L * z);
			// sizeX and sizeZ fall in 6 to 10, sizeY in 7 to 8.
			this.sizeX = r.nextInt(5) + 6;
			this.sizeY = r.nextInt(2) + 7;
			this.sizeZ = r.nextInt(5) + 6;
		}
	}

	@Override
	public GSDungeonBoundingBox getBoundingBox() {
		// The box covers only x and z, from the corner to corner plus size, and leaves out the
		// shell layer at posX-1 and posZ-1.
		return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}

	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir) {
		return new RoomChestsIo(dungeon, x, y, z, dir);
	}

	@Override
	public void generate(Block[] arr, byte[] meta, int chunkX, int chunkZ) {
		// Each loop runs one block past the interior on both sides, so sizeX=6 covers 8 cells,
		// posX-1 through posX+6.
		for (int x = this.posX - 1; x <= this.posX + this.sizeX; x++) {
			for (int y = this.posY - 1; y <= this.posY + this.sizeY; y++) {
				for (int z = this.posZ - 1; z <= this.posZ + this.sizeZ; z++) {
					// A cell on any outer face is shell; every other cell is interior.
					if (x == this.posX - 1 || x == this.posX + this.sizeX || y == this.posY - 1 || y == this.posY + this.sizeY || z == this.posZ - 1
							|| z == this.posZ + this.sizeZ) {
						// Floor cells and the +x face get IoBlocks meta 8, then ceiling and side
						// faces get the dungeon wall, so a +x cell receives both calls in that
						// order.
						if (y == this.posY - 1 || x == this.posX + this.sizeX)
							this.placeBlock(arr, meta, x, y, z, chunkX, chunkZ, GSBlocks.IoBlocks, 8);
						if ((y == this.posY + this.sizeY || x == this.posX - 1 || x == this.posX + this.sizeX || z == this.posZ - 1 || z == this.posZ + this.sizeZ)) 
							this.placeBlock(arr, meta, x, y, z, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
						if ((y == this.posY + this.sizeY || x == this.posX + this.sizeX + 1))
							this.placeBlock(arr, meta, x, y, z, chunkX, chunkZ, GSBlocks.IoBlocks, 7);
					} else {
						// Interior cells are set to this block with meta 0 to hollow the room.
						this.placeBlock(arr, meta, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
					}
				}
			}
		}

		// Integer division truncates toward zero: posX=100, sizeX=7 gives 207/2=103, while
		// posX=-10, sizeX=7 gives -13/2=-6, leaning toward the +x side.
		final int px = (this.posX + this.posX + this.sizeX) / 2;
		final int pz = (this.posZ + this.posZ + this.sizeZ) / 2;

		// The position is recorded only when placeBlock returns true, so handleTileEntities acts
		// only on chests this call placed.
		if (this.placeBlock(arr, meta, px, this.posY, pz, chunkX, chunkZ, Blocks.field_150486_ae, 0)) {
			this.chests.add(new ChunkCoordinates(px, this.posY, pz));
			final Block block = Blocks.field_150411_aY;
			// Eight columns of sizeY blocks surround the chest cell from the floor up to just
			// under the ceiling; the chest's own column stays open above it.
			for (int i = 0; i < this.sizeY; i++) {
				this.placeBlock(arr, meta, px + 1, this.posY + i, pz, chunkX, chunkZ, block, 0);
				this.placeBlock(arr, meta, px + 1, this.posY + i, pz + 1, chunkX, chunkZ, block, 0);
				this.placeBlock(arr, meta, px + 1, this.posY + i, pz - 1, chunkX, chunkZ, block, 0);

				this.placeBlock(arr, meta, px - 1, this.posY + i, pz, chunkX, chunkZ, block, 0);
				this.placeBlock(arr, meta, px - 1, this.posY + i, pz + 1, chunkX, chunkZ, block, 0);
				this.placeBlock(arr, meta, px - 1, this.posY + i, pz - 1, chunkX, chunkZ, block, 0);

				this.placeBlock(arr, meta, px, this.posY + i, pz + 1, chunkX, chunkZ, block, 0);
				this.placeBlock(arr, meta, px, this.posY + i, pz - 1, chunkX, chunkZ, block, 0);
			}
		}
	}

	@Override
	protected void handleTileEntities(Random rand) {
		// An empty list means no chest was recorded since the last call, so nothing happens.
		if (!this.chests.isEmpty()) {
			// The block is set in the world before its tile entity is fetched, which the cast
			// below expects to be a TileEntityChest.
			this.worldObj.func_147465_d(this.chests.get(0).field_71574_a, this.chests.get(0).field_71572_b, this.chests.get(0).field_71573_c, Blocks.field_150486_ae, 0, 2);
			final TileEntityChest chest = (TileEntityChest) this.worldObj.func_147438_o(this.chests.get(0).field_71574_a, this.chests.get(0).field_71572_b,
					this.chests.get(0).field_71573_c);
			if (chest != null) {
				// Empties every slot so the contents come only from the loot generator below.
				for (int i = 0; i < chest.func_70302_i_(); i++) {
					chest.func_70299_a(i, null);
				}
				// The loot category name comes from RoomSpawnerCipher.decrypt; item list and count
				// are drawn from that info with the same rand.
				final ChestGenHooks info = ChestGenHooks.getInfo(RoomSpawnerCipher.decrypt(""));
				WeightedRandomChestContent.func_76293_a(rand, info.getItems(rand), chest, info.getCount(rand));
			}
			// Clearing makes the fill run at most once per recorded chest.
			this.chests.clear();
		}
	}
}
