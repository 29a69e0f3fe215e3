/*
 * Builds a 24 by 11 by 24 room into a chunk's block and metadata arrays, then attaches a spawner
 * tile entity to it in the live world. generate lays a one-block shell of floor, wall and ceiling
 * blocks, scatters GSBlocks.CeresGlowStone along bands of the floor edge, fills the inside, adds a
 * cross of GSBlocks.FutureGlass in the floor and a full layer beneath it, and records a point two
 * blocks above the floor centre. handleTileEntities does nothing until generate has recorded that
 * point; after that it places a block there and sets up the spawner with the room's origin and
 * size. Random choices go through ReflectiveCall, which finds a method by name on first use and
 * calls it on the room's own Random.
 */
package zaldarex.SolarSystem.planets.ceres.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityDungeonSpawnerCeres;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockFutureGlass;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomBossCeres extends GSDungeonRoom {
    /**
     * Inner extents of the room. They are set only when worldObj is non-null, and otherwise stay
     * 0.
     */
    public int sizeX;
    public int sizeY;
    public int sizeZ;

    /**
     * Seeded from the world seed and the room position, so the same room in the same world makes
     * the same choices; it stays null when worldObj is null.
     */
    Random rand;
    
    /**
     * Assigned only by generate, so it stays null until generate has run; handleTileEntities tests
     * it before use.
     */
    ChunkCoordinates spawnerCoords;    
    
    public RoomBossCeres(GSMapGenDungeon mapGen, int x, int y, int z, ForgeDirection direction) {
      super(mapGen, x, y, z, direction);

      if (this.worldObj != null) {
    	  
        // The seed is the product of the world seed, x, y, 57 and z. For x=2, y=3, z=4 it is the
        // seed times 1368. If any coordinate is 0, the seed is 0 whatever the world seed is.
        this.rand = new Random(worldObj.func_72905_C() * x * y * 57 * z);

        this.sizeX = 24;
        this.sizeY = 11;
        this.sizeZ = 24;
        
      }
    }
    
    @Override
    public void generate(Block[] blocks, byte[] metadata, int chunkX, int chunkZ) {
      // Each loop runs one past the room on both sides. With sizeX=24, x goes from posX-1 to
      // posX+24, which is 26 columns: one shell layer, 24 inner columns, and one more shell layer.
      for (int x = posX - 1; x <= posX + sizeX; x++) {
            for (int z = posZ - 1; z <= posZ + sizeZ; z++) {
                for (int y = posY - 1; y <= posY + sizeY; y++) {
                    // True only on the outer shell: any of the six faces, one block outside the
                    // inner extents.
                    if (x == posX - 1 || x == posX + sizeX || y == posY - 1 || y == posY + sizeY || z == posZ - 1 || z == posZ + sizeZ) {
                        // This floor band covers x within two blocks of either x side, or z
                        // exactly at posZ+1 or posZ+sizeZ-2. There a glow block is placed when the
                        // reflective call with argument 4 returns 0. Because of short-circuit
                        // evaluation, the call is made only when the position lies in the band.
                        if (y == posY - 1 && (x <= posX + 1 || x >= posX + sizeX - 2 || z == posZ + 1 || z == posZ + sizeZ - 2) && ReflectiveCall.invoke(rand, 4) == 0) {
                            placeBlock(blocks, metadata, x, y, z, chunkX, chunkZ, GSBlocks.CeresGlowStone, 0);
                        } else {
                            // Floor cells and the +x face get CeresBlocks metadata 4. A cell that
                            // also matches the test below gets the wall call after this one, in
                            // that order.
                            if (y == posY - 1 || x == posX + sizeX) {
                                placeBlock(blocks, metadata, x, y, z, chunkX, chunkZ, GSBlocks.CeresBlocks, 4);
                            }
                            if (y == posY + sizeY || x == posX - 1 || x == posX + sizeX || z == posZ - 1 || z == posZ + sizeZ) {
                                placeBlock(blocks, metadata, x, y, z, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
                            }
                            // Ceiling cells get a third call, CeresBlocks metadata 5, after the
                            // wall call.
                            if (y == posY + sizeY || x == posX + sizeX + 1) {
                                placeBlock(blocks, metadata, x, y, z, chunkX, chunkZ, GSBlocks.CeresBlocks, 5);
                            }
                        }
                    } else {
                        // Both branches place Blocks.field_150350_a with metadata 0, so every
                        // inner cell gets the same block. The reflective call is still made for
                        // cells in the band.
                        if (y == posY && (x <= posX + 1 || x >= posX + sizeX - 2 || z == posZ + 1 || z == posZ + sizeZ - 2) && ReflectiveCall.invoke(rand, 6) == 0) {
                            placeBlock(blocks, metadata, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
                        } else {
                            placeBlock(blocks, metadata, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
                        }
                    }
                }
            }
        }

        // The centre works out to posX+12 for sizeX=24. For example, posX=100 gives (100+124)/2 =
        // 112.
        int centerX = (posX + posX + sizeX) / 2;
        int centerZ = (posZ + posZ + sizeZ) / 2;

        spawnerCoords = new ChunkCoordinates(centerX, posY + 2, centerZ);

        BlockFutureGlass moonBridgeBlock = (BlockFutureGlass) GSBlocks.FutureGlass;
        // The loops below run from -11 to 10, which is 22 values. For posX=100 that covers x from
        // 101 to 122, inside the shell at 99 and 124.
        int range = 11;

        for (int x = -range; x < range; x++) {
            for (int z = -range; z < range; z++) {
                // These two calls draw a cross through the centre in the floor layer, one line
                // along z and one along x. The same cells are repeated on every pass of the outer
                // loop.
                placeBlock(blocks, metadata, centerX, posY - 1, centerZ + z, chunkX, chunkZ, moonBridgeBlock, 0);
                placeBlock(blocks, metadata, centerX + x, posY - 1, centerZ, chunkX, chunkZ, moonBridgeBlock, 0);
                // Fills a 22 by 22 layer one block below the floor with Blocks.field_150403_cj.
                placeBlock(blocks, metadata, centerX + x, posY - 2, centerZ + z, chunkX, chunkZ, Blocks.field_150403_cj, 0);
            }
        }
        
    }

    @Override
    public GSDungeonBoundingBox getBoundingBox() {
        // The box is given only x and z corners, posX,posZ and posX+sizeX,posZ+sizeZ, with no
        // height.
        return new GSDungeonBoundingBox(posX, posZ, posX + sizeX, posZ + sizeZ);
    }

    @Override
    protected GSDungeonRoom makeRoom(GSMapGenDungeon mapGen, int x, int y, int z, ForgeDirection direction) {
        // Makes another room of this type at the given position; its sizes and Random depend on
        // worldObj in the same way as this one's.
        return new RoomBossCeres(mapGen, x, y, z, direction);
    }

    @Override
    protected void handleTileEntities(Random rand) {
        // spawnerCoords is null until generate has run, so calling this first does nothing.
        if(spawnerCoords == null)
          return;

        // Places MarsBlocks.marsBlock with metadata 10 and flag 3 at the spawner point, then reads
        // whatever tile entity now sits there.
        worldObj.func_147465_d(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c, MarsBlocks.marsBlock, 10, 3);

        TileEntity spawnerTile = worldObj.func_147438_o(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c);
        // If a TileEntityDungeonSpawnerCeres is already there, it is reused and only given the
        // room's origin and its 24, 11, 24 size.
        if (spawnerTile != null && spawnerTile instanceof TileEntityDungeonSpawnerCeres) {
          if (spawnerTile instanceof TileEntityDungeonSpawner) {
            ((TileEntityDungeonSpawner) spawnerTile).setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));
          }
        }
        else {
        	// Otherwise a new tile is made and set up. The cast throws ClassCastException unless
        	// TileEntityDungeonSpawnerCeres is a TileEntityDungeonSpawner. The tile is then
        	// installed at the spawner point.
        	spawnerTile = new TileEntityDungeonSpawnerCeres();
        	((TileEntityDungeonSpawner) spawnerTile).setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));
            this.worldObj.func_147455_a(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c, spawnerTile);
        }
    }

    /**
     * Calls a method, found by ciphered class and method names, on the given
     * object with one int argument; the lookup is cached after the first call.
     */
    private static class ReflectiveCall {
        /**
         * One slot that holds the resolved Method once it is found; it is null before the first
         * successful lookup.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static int invoke(Object target, int argument) {
            try {
                Class c = null;
                // The loop runs until a method has been stored. Each pass either stores one or
                // moves c up one class.
                while (cachedMethod[0] == null) {
                    try {
                        if (c == null) {
                            // The class name comes from RoomTreasureCeresStrings.decipher. It is
                            // loaded only on the first pass, and c stays set while the search
                            // climbs.
                            c = Class.forName(RoomTreasureCeresStrings.decipher(""));
                        }
                        // getDeclaredMethod sees only methods declared on c itself and taking one
                        // int. setAccessible lets a non-public method be called.
                        cachedMethod[0] = c.getDeclaredMethod(RoomTreasureCeresStrings.decipher(""),
                                int.class);
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // When c does not declare the method, the search moves to its superclass.
                        // Once it passes Object, the original NoSuchMethodException is thrown.
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Calls the method on target with the argument and unboxes the returned
                    // Integer.
                    return (Integer) ((Method) cachedMethod[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // The reflective wrapper is removed so that the caller receives the method's
                    // own exception.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                // Every failure, checked or not, leaves through rethrow.
                throw rethrow(undeclared);
            }
        }

        /**
         * Because of type erasure, the cast to T is not checked at run time. Any Throwable is
         * therefore thrown as it is, without being declared. The RuntimeException return type lets
         * callers write throw in front of the call.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
