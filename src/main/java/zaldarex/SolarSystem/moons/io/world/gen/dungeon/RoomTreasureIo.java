/*
 * Builds one treasure room of an Io dungeon. The constructor picks the room's size from a seed
 * based on its position. generate builds a walled box with four glowstone corner pillars in the
 * chunk arrays and records where its chest landed. handleTileEntities later places a chest and a
 * TileEntityIOTreasureChest at each recorded spot. generate has to run first, because only
 * generate fills the chests set.
 */
package zaldarex.SolarSystem.moons.io.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomTreasureIo extends GSDungeonRoom
{
    /**
     * Room extents chosen in the constructor; they stay 0 when worldObj was null.
     */
    int x;
    int y;
    int z;
    /**
     * Chest positions that generate placed and that still wait for their tile entity;
     * handleTileEntities empties the set.
     */
    private final HashSet<ChunkCoordinates> chests = new HashSet<ChunkCoordinates>();

    public RoomTreasureIo(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction)
    {
        super(dungeon, posX, posY, posZ, direction);

        if (worldObj != null)
        {
            // The seed multiplies worldObj.func_72905_C() by the three coordinates and 57, so a
            // given world and position always give the same size; any zero coordinate makes the
            // seed zero.
            Random random = new Random(worldObj.func_72905_C() * posX * posY * (long) 57 * posZ);
            // Widths range from 7 to 12 and the height from 8 to 9.
            this.x = random.nextInt(6) + 7;
            this.y = random.nextInt(2) + 8;
            this.z = random.nextInt(6) + 7;
        }
    }

	@Override
	public void generate(Block[] blocks, byte[] metadata, int minChunkX, int minChunkZ) 
	{
        int maxX = this.posX + this.x;
        int maxY = this.posY + this.y;
        int maxZ = this.posZ + this.z;

        for (int i = this.posX - 1; i <= maxX; i++)
        {
            for (int j = this.posZ - 1; j <= maxZ; j++)
            {
                for (int k = this.posY - 1; k <= maxY; k++)
                {
                    // Cells on the outer shell, which runs from one block before posX/posY/posZ up
                    // to maxX/maxY/maxZ inclusive.
                    if (i == this.posX - 1 || i == maxX || k == this.posY - 1 || k == maxY || j == this.posZ - 1 || j == maxZ)
                    {
                        if (k == this.posY - 1 || i == maxX)
                        {
                            placeBlock(blocks, metadata, i, k, j, minChunkX, minChunkZ, GSBlocks.IoBlocks, 8);
                        }

                        // This call comes after the floor call, so shell cells that match both
                        // tests end up as the dungeon wall block.
                        if (k == maxY || i == this.posX - 1 || i == maxX || j == this.posZ - 1 || j == maxZ)
                        {
                            placeBlock(blocks, metadata, i, k, j, minChunkX, minChunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
                        }
                        
                        if (k == maxY || i == maxX + 1)
                        {
                            placeBlock(blocks, metadata, i, k, j, minChunkX, minChunkZ, GSBlocks.IoBlocks, 7);
                        }
                        
                    }
                    else if ((i == this.posX || i == this.posX + this.x - 1) && (j == this.posZ || j == this.posZ + this.z - 1))
                    {
                        placeBlock(blocks, metadata, i, k, j, minChunkX, minChunkZ, GSBlocks.IoGlowStone, 0);
                    }
                    else
                    {
                        this.placeBlock(blocks, metadata, i, k, j, minChunkX, minChunkZ, Blocks.field_150350_a, 0);
                    }
                }
            }
        }

        // Centre of the floor: posX 100 and x 9 give maxX 109 and j1 104. The chest sits at posY,
        // the first layer above the floor.
        int j1 = (this.posX + maxX) / 2;
        int k1 = (this.posZ + maxZ) / 2;

        if (this.placeBlock(blocks, metadata, j1, this.posY, k1, minChunkX, minChunkZ, GSBlocks.IoTChestT5, 0))
        {
            // A chest is queued for a tile entity only when placeBlock reports it as placed.
            this.chests.add(new ChunkCoordinates(j1, this.posY, k1));
        }
	}

	@Override
	public GSDungeonBoundingBox getBoundingBox() 
	{
		// Spans posX..posX+x and posZ..posZ+z; the wall rows at posX-1 and posZ-1 lie outside it.
		return new GSDungeonBoundingBox(posX, posZ, posX + this.x, posZ + this.z);
	}

	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction) 
	{
		// Lets the dungeon generator create more rooms of this type, each with its own size from
		// the constructor.
		return new RoomTreasureIo(dungeon, posX, posY, posZ, direction);
	}

    @Override
    protected void handleTileEntities(Random rand)
    {
        if (!this.chests.isEmpty())
        {
            HashSet<ChunkCoordinates> handled = new HashSet<ChunkCoordinates>();
            Iterator<ChunkCoordinates> it = this.chests.iterator();

            while (it.hasNext())
            {
                ChunkCoordinates coord = it.next();
                // Writes the chest block with values 1 and 0 through func_147465_d, then binds a
                // new TileEntityIOTreasureChest at the same spot.
                this.worldObj.func_147465_d(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c, GSBlocks.IoTChestT5, 1, 0);            
                this.worldObj.func_147455_a(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c, new TileEntityIOTreasureChest());
                handled.add(coord);
            }

            // Removal waits until iteration ends; every entry went into handled, so the set ends
            // empty and a later call does nothing.
            this.chests.removeAll(handled);
        }
    }

}
