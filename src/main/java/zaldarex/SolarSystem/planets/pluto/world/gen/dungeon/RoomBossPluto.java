/*
 * Lays out a walled dungeon room with a 24 by 11 by 24 interior and later places a spawner at its
 * centre. generate writes the dungeon's wall block on the shell, mixes PlutoGlowStone into parts
 * of the floor, fills the rest with Blocks.field_150350_a and records spawnerCoords.
 * handleTileEntities depends on those coordinates, so it does nothing before generate has run.
 * Random choices go through ReflectiveCall, which invokes a method found by encoded name on rand.
 */
package zaldarex.SolarSystem.planets.pluto.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityDungeonSpawnerPluto;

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

public class RoomBossPluto extends DungeonRoom {

	/**
	 * Set to 24, 11 and 24 only when worldObj is non-null; otherwise they stay 0 and rand stays
	 * null.
	 */
	public int sizeX;
    public int sizeY;
    public int sizeZ;
    Random rand;
    ChunkCoordinates spawnerCoords;

    public RoomBossPluto(MapGenDungeon parent, int x, int y, int z, ForgeDirection entrance)
    {
        super(parent, x, y, z, entrance);

        if (this.worldObj != null)
        {
            // The seed is the product of the world value and the coordinates, so any room with x,
            // y or z equal to 0 gets seed 0.
            rand = new Random((long)(worldObj.func_72905_C() * x * y * 57 * z));
            sizeX = 24;
            sizeY = 11;
            sizeZ = 24;
        }
    }    
    @Override
    public void generate(Block[] blocks, byte[] metas, int chunkX, int chunkZ)
    {    	
        // Each loop runs from one cell before the origin to size cells past it, so a size of 24
        // spans 26 cells and the outermost layer is the shell.
        for (int x = this.posX - 1; x <= this.posX + this.sizeX; ++x)
        {
            for (int z = this.posZ - 1; z <= this.posZ + this.sizeZ; ++z)
            {
                for (int y = this.posY - 1; y <= this.posY + this.sizeY; ++y)
                {
                	if (x == this.posX - 1 || x == this.posX + this.sizeX || y == this.posY - 1 || y == this.posY + this.sizeY || z == this.posZ - 1 || z == this.posZ + this.sizeZ)
                    {
                        // Floor cells in x bands three wide at each wall (posX - 1 to posX + 1 and
                        // posX + sizeX - 2 to posX + sizeX) or in the z rows posZ + 1 and posZ +
                        // sizeZ - 2 get PlutoGlowStone when the call returns 0, else the wall
                        // block.
                        if (y == this.posY - 1 && (x <= this.posX + 1 || x >= this.posX + this.sizeX - 2 || z == this.posZ + 1 || z == this.posZ + this.sizeZ - 2))
                        {
                            if (ReflectiveCall.call(rand, 4) == 0)
                            {
                                this.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, GSBlocks.PlutoGlowStone, 0);
                            }
                            else
                                this.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
                        }
                        else
                        {
                            this.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
                        }
                    }
                    else if (y == this.posY && (x <= this.posX + 1 || x >= this.posX + this.sizeX - 2 || z == this.posZ + 1 || z == this.posZ + this.sizeZ - 2))
                    {
                        if (ReflectiveCall.call(rand, 6) == 0)
                        {
                            this.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
                        }
                        else
                            this.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
                    }
                    else
                    {
                        this.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
                    }
                }
            }
        }

        // Integer halving picks the centre: posX = 10 and sizeX = 24 give (10 + 10 + 24) / 2 = 22,
        // two cells above the floor.
        spawnerCoords = new ChunkCoordinates(((this.posX + this.posX + this.sizeX) / 2), this.posY + 2, ((this.posZ + this.posZ + this.sizeZ) / 2));
    }

    @Override
    public DungeonBoundingBox getBoundingBox()
    {
        // Covers posX to posX + sizeX and posZ to posZ + sizeZ, leaving out the shell cells at
        // posX - 1 and posZ - 1.
        return new DungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
    }

    @Override
    protected DungeonRoom makeRoom(MapGenDungeon parent, int x, int y, int z, ForgeDirection facing)
    {
        return new RoomBossPluto(parent, x, y, z, facing);
    }   
   
    @Override
    protected void handleTileEntities(Random random)
    { 
    	
        // Only generate sets spawnerCoords, so a room that has not been generated returns here.
        if (spawnerCoords == null)
        {
            return;
        }
        // Writes MarsBlocks.marsBlock with metadata 10 and flag 3 at the centre, then reads the
        // tile entity there back.
        this.worldObj.func_147465_d(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c, MarsBlocks.marsBlock, 10, 3);

        TileEntity tile = this.worldObj.func_147438_o(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c);
        
        // An existing Pluto spawner only gets the room origin and size; anything else is replaced
        // by a new TileEntityDungeonSpawnerPluto given the same values.
        if (tile != null && (tile instanceof TileEntityDungeonSpawnerPluto))
        {
        	if (tile instanceof TileEntityDungeonSpawner)
            {
            	TileEntityDungeonSpawner spawnerTile = (TileEntityDungeonSpawner) tile;
            	spawnerTile.setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));
            }
        }
        else
        {
        	
            TileEntityDungeonSpawner checkersTile = new TileEntityDungeonSpawnerPluto();
            checkersTile.setRoom(new Vector3(this.posX, this.posY, this.posZ), new Vector3(this.sizeX, this.sizeY, this.sizeZ));

            this.worldObj.func_147455_a(spawnerCoords.field_71574_a, spawnerCoords.field_71572_b, spawnerCoords.field_71573_c, checkersTile);
        }
    }

    // Calls a method whose class and name are stored as encoded strings; the resolved method is cached.
    private static class ReflectiveCall
    {
        /**
         * One slot holding the resolved Method, filled on the first call and reused afterwards.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static int call(Object target, int argument)
        {
            try
            {
                Class owner = null;
                // Starts at the class named by the decoded string and moves to the superclass each
                // time no method with the decoded name and one int parameter is declared; passing
                // the top rethrows NoSuchMethodException.
                while (cachedMethod[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(RoomBossPluto$RoomTreasurePluto.decrypt("\ua338\u86a0\ubc0e\u7c5c\ud4d5\u7d50\uc3e3\u63a5\ud059\u6034\u3d2a\ua30c\u5db5\uea8f\u11ba\uad0b"));
                        }
                        cachedMethod[0] = owner.getDeclaredMethod(RoomBossPluto$RoomTreasurePluto.decrypt("\ua33c\u86a4\ubc00\u7c49\ud4b2\u7d4b\uc3e3"), int.class);
                        ((Method) cachedMethod[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    // The Integer result is unboxed; an exception from the method itself is
                    // unwrapped so the caller sees the original.
                    return (Integer) ((Method) cachedMethod[0]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        /**
         * Throws any Throwable without declaring it, as the cast to T is erased; the
         * RuntimeException return type lets callers write throw rethrow(...).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
