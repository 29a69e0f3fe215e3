/*
 * Builds a dungeon boss room with sizes 24, 11 and 24: generate writes a walled shell, air inside
 * and a spawner position at the room centre into the chunk's block arrays, and handleTileEntities
 * later places a block there with a spawner tile entity sized to the room. Floor-edge choices come
 * from a per-room Random passed to ReflectiveCall.invokeInt, which finds an int-returning method
 * by reflection and caches it. handleTileEntities does nothing until generate has set
 * spawnerCoords.
 */
package zaldarex.SolarSystem.moons.enceladus.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityDungeonSpawnerEnceladus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class RoomBossEnceladus extends DungeonRoom {

	public int sizeX;
	public int sizeY;
	public int sizeZ;
	/**
	 * Created only when worldObj is non-null, so rand and the sizes otherwise stay null and 0.
	 */
	Random rand;
    ChunkCoordinates spawnerCoords;
	
	public RoomBossEnceladus(MapGenDungeon dungeon, int i, int j, int holder, ForgeDirection direction) {
		super(dungeon, i, j, holder, direction);
		if (worldObj != null) {
			// The seed multiplies the func_72905_C value by i, j, 57 and holder, so it is 0
			// whenever i, j or holder is 0.
			rand = new Random(worldObj.func_72905_C() * i * j * 57 * holder);
			this.sizeX = 24;
			this.sizeY = 11;
			this.sizeZ = 24;
		} 
	}

	@Override
	public void generate(Block[] ablock, byte[] metas, int chunkX, int chunkZ) {
		int i;
        int j;
        int k;
        // Each axis runs from pos - 1 to pos + size inclusive, so a 24, 11, 24 room touches 26 by
        // 13 by 26 positions.
        for (i = this.posX - 1; i <= this.posX + this.sizeX; i++)
        {
        	for (j = this.posZ - 1; j <= this.posZ + this.sizeZ; j++)
            {   
        		for (k = this.posY - 1; k <= this.posY + this.sizeY; k++)
        		{
    			// Positions on any face of that box form the shell; all others are interior.
    			if (i == this.posX - 1 || i == this.posX + this.sizeX || k == this.posY - 1 || k == this.posY + this.sizeY || j == this.posZ - 1 || j == this.posZ + this.sizeZ)
                {
    				// On the floor layer along the strip x <= posX + 1, x >= posX + sizeX - 2, z =
    				// posZ + 1 or z = posZ + sizeZ - 2, a 0 from invokeInt(rand, 4) puts
    				// EnceladusGlowStone in place of wall; && stops before the call at other
    				// positions.
    				if (k == this.posY - 1 && (i <= this.posX + 1 || i >= this.posX + this.sizeX - 2 || j == this.posZ + 1 || j == this.posZ + this.sizeZ - 2) && ReflectiveCall.invokeInt(rand, 4) == 0) {
    					placeBlock(ablock, metas, i, k, j, chunkX, chunkZ, GSBlocks.EnceladusGlowStone, 0);
    							
    					} else {
    					this.placeBlock(ablock, metas, i, k, j, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
    							}
                }
              else if (k == this.posY && (i <= this.posX + 1 || i >= this.posX + this.sizeX - 2 || j == this.posZ + 1 || j == this.posZ + this.sizeZ - 2) && ReflectiveCall.invokeInt(rand, 6) == 0)
            	{
    			this.placeBlock(ablock, metas, i, k, j, chunkX, chunkZ, Blocks.field_150350_a, 0);
            	} 
              else
			{
			    this.placeBlock(ablock, metas, i, k, j, chunkX, chunkZ, Blocks.field_150350_a, 0);
			}
        			
        		}

	            }
	     } 
        
        // Integer midpoint, e.g. posX = 100 and sizeX = 24 give (100 + 124) / 2 = 112; the spawner
        // sits two above posY.
        int mX = (this.posX + this.posX + this.sizeX) / 2;
        int mZ = (this.posZ + this.posZ + this.sizeZ) / 2;
        this.spawnerCoords = new ChunkCoordinates(mX, this.posY + 2, mZ);
	}



	@Override
	public DungeonBoundingBox getBoundingBox() {
		// Spans posX to posX + sizeX and posZ to posZ + sizeZ, so the wall layer at posX - 1 and
		// posZ - 1 lies outside.
		return new DungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}

	@Override
	protected DungeonRoom makeRoom(MapGenDungeon dungeon, int i, int j, int holder, ForgeDirection direction) {
		// The new room gets its sizes only if worldObj is set when it is built.
		return new RoomBossEnceladus(dungeon, i, j, holder, direction);
	}
	
	    @Override
	    protected void handleTileEntities(Random random)
	    {
	       if (this.spawnerCoords != null) {
	             // Places marsBlock with metadata 10 and flag 3, then reads back the tile entity
	             // at that spot.
	             this.worldObj.func_147465_d(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c, MarsBlocks.marsBlock, 10, 3);
	          
	          TileEntity tile = this.worldObj.func_147438_o(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c);
	    
	       
	          // A missing or different tile is replaced by a new Enceladus spawner; an existing
	          // one keeps its state and only has its room origin and size reset.
	          if (!(tile instanceof TileEntityDungeonSpawnerEnceladus)) {

	             TileEntityDungeonSpawner tSpawner = new TileEntityDungeonSpawnerEnceladus();
	             tSpawner.setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));
	             this.worldObj.func_147455_a(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c, tSpawner);
	          } else if (tile instanceof TileEntityDungeonSpawner) {
	             ((TileEntityDungeonSpawner) tile).setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));
	          }

	       } 
	    }
	
	/**
	 * Resolves an int-returning method from encrypted class and method names
	 * and invokes it reflectively, caching the resolved method.
	 */
	private static class ReflectiveCall
  {
      /**
       * One slot for the resolved Method; volatile makes a stored method visible across threads,
       * and it is never cleared.
       */
      private static transient volatile Object[] methodCache = new Object[1];

      /**
       * On first use looks for a declared method taking one int on the named class and then on
       * each superclass, then calls it on target with arg and unboxes the Integer result.
       */
      static int invokeInt(Object target, int arg)
      {
          try
          {
              Class owner = null;
              while (methodCache[0] == null)
              {
                  try
                  {
                      if (owner == null)
                      {
                          owner = Class.forName(RoomBossEnceladus$RoomChestsEnceladus.readString(""));
                      }
                      methodCache[0] = owner.getDeclaredMethod(RoomBossEnceladus$RoomChestsEnceladus.readString(""), int.class);
                      ((Method) methodCache[0]).setAccessible(true);
                  }
                  catch (NoSuchMethodException e)
                  {
                      // walk up the hierarchy until the method is found
                      owner = owner.getSuperclass();
                      // Walking past the top of the hierarchy rethrows the NoSuchMethodException.
                      if (owner == null)
                      {
                          throw e;
                      }
                  }
              }
              try
              {
                  return (Integer) ((Method) methodCache[0]).invoke(target, arg);
              }
              catch (InvocationTargetException e)
              {
                  // Unwraps the invoked method's own exception so callers see it instead of the
                  // reflection wrapper.
                  throw e.getCause();
              }
          }
          catch (Throwable thrown)
          {
              throw rethrow(thrown);
          }
      }

      /**
       * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown unchanged
       * without a throws clause, and the declared RuntimeException return is never produced.
       */
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
      {
          throw (T) thrown;
      }
  } 
}
