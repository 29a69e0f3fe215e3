/*
 * Carves a hollow box-shaped boss room into chunk block arrays and then sets up a boss spawner at
 * its centre. generate fills the outer shell with the dungeon wall block, with some random glow
 * stone in the floor near the edges. It fills the inside with air and records spawnerCoords.
 * handleTileEntities later reads spawnerCoords to place the spawner block and its tile entity, so
 * generate must run before it. rand is seeded in the constructor and decides where the glow stone
 * goes.
 */
package zaldarex.SolarSystem.moons.proteus.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityDungeonSpawnerProteus;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonBoundingBox;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonRoom;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomBossProteus extends DungeonRoom {

	/**
	 * Inner size of the room in blocks; the walls lie one block outside it on each side. These are
	 * set only when worldObj is non-null, and otherwise stay 0.
	 */
	public int sizeX;
	public int sizeY;
	public int sizeZ;
	Random rand;
	ChunkCoordinates spawnerCoords;
	
	public RoomBossProteus(MapGenDungeon dungeon, int i, int j, int k, ForgeDirection direction)
	{
		super(dungeon, i, j, k, direction);
	
		if (this.worldObj != null) {
			// The seed multiplies the world seed by the room coordinates, so the same room always
			// gets the same glow stone layout; if any of i, j or k is 0 the seed becomes 0.
			rand = new Random(this.worldObj.func_72905_C() * i * j * 57L * k);
            sizeX = 24;
            sizeY = 11;
            sizeZ = 24;
        }
	}
	

    public void generate(Block[] dData, byte[] dMeta, int startX, int startZ) {

        // The loops run from posX-1 to posX+sizeX inclusive: with posX 100 and sizeX 24 that is x
        // 99..124, which is 26 columns, where 99 and 124 are walls and 100..123 are the 24 inner
        // blocks.
        for (int x = this.posX - 1; x <= this.posX + sizeX; x++) {
            for (int z = this.posZ - 1; z <= this.posZ + sizeZ; z++) {
                for (int y = this.posY - 1; y <= this.posY + sizeY; y++) {
                    // A position on any of the six outer faces belongs to the shell.
                    if (x == this.posX-1 || x == this.posX + sizeX || y == this.posY-1 || y == this.posY + sizeY || z == this.posZ - 1 || z == this.posZ + sizeZ) {

                    	// On the floor layer, cells in the two-block bands at each x edge, or on
                    	// rows z = posZ+1 and z = posZ+sizeZ-2, become glow stone one time in
                    	// four. With posX 100 the x values 99..101 and 122..124 match.
                    	// rand.nextInt runs only when the position test passes, so reordering
                    	// these conditions changes the random sequence.
                    	if(y == this.posY-1 && (x <= this.posX+1 || x >= this.posX + sizeX-2 || z== this.posZ + 1 || z== this.posZ + sizeZ-2) && rand.nextInt(4) == 0) {
                    		this.placeBlock(dData, dMeta, x, y, z, startX, startZ, GSBlocks.ProteusGlowStone, 0);
                    		
                    	} else
                        this.placeBlock(dData, dMeta, x, y, z, startX, startZ, dungeonInstance.DUNGEON_WALL_ID, dungeonInstance.DUNGEON_WALL_META);
                    }
                    else {

                    	if (y == this.posY && (x<= (this.posX+1) || x >= (this.posX + sizeX -2) || z== this.posZ+ 1 || z== this.posZ + sizeZ-2) && rand.nextInt(6) == 0)
                    		this.placeBlock(dData, dMeta, x, y, z, startX, startZ, Blocks.field_150350_a, 0);
                    	else
                    		this.placeBlock(dData, dMeta, x, y, z, startX, startZ, Blocks.field_150350_a, 0);
                    }
                }
            }
        }

        // Centre of the inner area by integer division: posX 100 and sizeX 24 give (100+124)/2 =
        // 112. The spawner sits two blocks above floor level posY.
        int spawnerX = (this.posX + this.posX + sizeX) / 2;
        int spawnerY = this.posY + 2;
        int spawnerZ = (this.posZ + this.posZ + sizeZ) / 2;
        this.spawnerCoords = new ChunkCoordinates(spawnerX, spawnerY, spawnerZ);
    }
    
    @Override
    public DungeonBoundingBox getBoundingBox()
    {
        // Spans posX..posX+sizeX and posZ..posZ+sizeZ, which includes the far walls but not the
        // near walls at posX-1 and posZ-1.
        return new DungeonBoundingBox(this.posX, this.posZ, this.posX + sizeX, this.posZ + sizeZ);
    }


	@Override
	protected DungeonRoom makeRoom(MapGenDungeon dungeon, int i, int j, int k, ForgeDirection direction) {
		// Passes the arguments straight to the constructor, which sets the size and the random
		// source.
		return new RoomBossProteus(dungeon, i, j, k, direction);
	}
	

    @Override
    protected void handleTileEntities(Random random) {

        // Nothing is placed if generate has not yet stored spawnerCoords.
        if (this.spawnerCoords == null)
            return;    	
    	
	    // Puts MarsBlocks.marsBlock with meta 10 at the spawner position through func_147465_d,
	    // with flag value 3, before the tile entity there is read.
	    this.worldObj.func_147465_d(this.spawnerCoords.field_71574_a, this.spawnerCoords.field_71572_b, this.spawnerCoords.field_71573_c, MarsBlocks.marsBlock, 10, 3);
		
	    // If a Proteus spawner tile entity is already present, only its room data is set. Any
	    // other result, including null, gets a new TileEntityDungeonSpawnerProteus with the same
	    // room data, stored at the same spot through func_147455_a.
	    TileEntity tileEntity = this.worldObj.func_147438_o(this.spawnerCoords.field_71574_a, this.spawnerCoords.field_71572_b, this.spawnerCoords.field_71573_c);
	    TileEntityDungeonSpawner spawnBoss = null;
	
	    if (tileEntity != null && tileEntity instanceof TileEntityDungeonSpawnerProteus)
	    {
	      if (tileEntity instanceof TileEntityDungeonSpawner)
	      {
	        TileEntityDungeonSpawner entr = (TileEntityDungeonSpawner)tileEntity;
	        // The room is given as its lower corner posX, posY, posZ together with its inner size.
	        entr.setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(sizeX, sizeY, sizeZ));
	      }
	    }
	    else {
	      spawnBoss = new TileEntityDungeonSpawnerProteus();
	      spawnBoss.setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(sizeX, sizeY, sizeZ));
	      this.worldObj.func_147455_a(this.spawnerCoords.field_71574_a, this.spawnerCoords.field_71572_b, this.spawnerCoords.field_71573_c, spawnBoss);
	    }
    }

}
