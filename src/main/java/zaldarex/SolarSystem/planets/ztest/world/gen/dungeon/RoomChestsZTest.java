/*
 * Builds one dungeon room with a single chest in its middle. The constructor picks the room's size
 * from a Random seeded by the world seed and the room's coordinates. generate writes the floor,
 * wall and ceiling shell plus the inside cells into the chunk's block arrays and records where it
 * placed the chest. handleTileEntities, which relies on generate having run first, sets the chest
 * in the world and fills it from a ChestGenHooks category.
 */
package zaldarex.SolarSystem.planets.ztest.world.gen.dungeon;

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

public class RoomChestsZTest extends GSDungeonRoom
{
    /**
     * Interior size in blocks; all three stay 0 when the room is made without a world.
     */
    int sizeX;
    int sizeY;
    int sizeZ;
    
    /** Locations of the chests in the dungeon. */
    private final ArrayList<ChunkCoordinates> chests = new ArrayList<ChunkCoordinates>();
    
    public RoomChestsZTest(GSMapGenDungeon mapGenDungeon, int x, int y, int z, ForgeDirection doorDirection)
    {
        super(mapGenDungeon, x, y, z, doorDirection);
        if (worldObj != null)
        {
            // The seed is the product of the world seed, x, y, z and 57, so the same spot in the
            // same world always gets the same size. Any room with a zero coordinate gets seed 0
            // and the sizes that seed yields.
            Random rand = new Random(worldObj.func_72905_C()*x*y*57L*z);
            // The call order fixes which random number goes to which axis: widths 6 to 10 on X and
            // Z, height 7 or 8.
            sizeX = rand.nextInt(5) + 6;
            sizeY = rand.nextInt(2) + 7;
            sizeZ = rand.nextInt(5) + 6;
        }
    }

    /**
     * Fill the room with walls, floor and ceiling blocks and place the chest.
     */
    @Override
    public void generate(Block[] oldBlockIDs, byte[] oldBlockMeta, int minChunkX, int minChunkZ)
    {
        // Sides, ceiling and floor
        for (int fillX = posX - 1; fillX <= posX + sizeX; ++fillX)
        {
            for (int fillY = posY - 1; fillY <= posY + sizeY; ++fillY)
            {
                for (int fillZ = posZ - 1; fillZ <= posZ + sizeZ; ++fillZ)
                {
                    // Only cells on the one-block shell, at pos - 1 or pos + size on some axis,
                    // take this branch; every cell strictly inside is set to
                    // Blocks.field_150350_a.
                    if (fillX == posX - 1 || fillX == posX + sizeX ||
                        fillY == posY - 1 || fillY == posY + sizeY ||
                        fillZ == posZ - 1 || fillZ == posZ + sizeZ)
                    {
                        // These branches are not exclusive and run in this order, so a cell on
                        // both the floor and a side wall gets the CeresBlocks call first and the
                        // wall call after it.
                        if (fillY == posY - 1 || fillX == posX + sizeX) {
                        	placeBlock(oldBlockIDs, oldBlockMeta, fillX, fillY, fillZ, minChunkX, minChunkZ, GSBlocks.CeresBlocks, 4);
                        }
                        if (fillY == posY + sizeY || fillX == posX - 1 ||  fillX == posX + sizeX
                                || fillZ == posZ - 1 || fillZ == posZ + sizeZ) {
                        	placeBlock(oldBlockIDs, oldBlockMeta, fillX, fillY, fillZ, minChunkX, minChunkZ, dungeonInstance.DUNGEON_WALL_ID, 2);
                        }
                        if (fillY == posY + sizeY || fillX == posX + sizeX + 1) {
                        	placeBlock(oldBlockIDs, oldBlockMeta, fillX, fillY, fillZ, minChunkX, minChunkZ, GSBlocks.CeresBlocks, 5);
                        }
                    }
                    else
                    {
                    	placeBlock(oldBlockIDs, oldBlockMeta, fillX, fillY, fillZ, minChunkX, minChunkZ, Blocks.field_150350_a , 0);
                    }
                }
            }
        }
        
        // Centre of the room, rounded down: posX = 10 with sizeX = 7 gives (10 + 17) / 2 = 13.
        int x = (posX + posX + sizeX) / 2;
        int z = (posZ + posZ + sizeZ) / 2;
        // The position is kept only when placeBlock returns true. posY is the first layer above
        // the floor at posY - 1.
        if (placeBlock(oldBlockIDs, oldBlockMeta, x, posY, z, minChunkX, minChunkZ, Blocks.field_150486_ae, 0)) {
        	chests.add(new ChunkCoordinates(x, posY, z));
        }
    }
    
    @Override
    public GSDungeonBoundingBox getBoundingBox()
    {
        // Footprint in X and Z only, spanning posX to posX + sizeX and posZ to posZ + sizeZ;
        // height is not part of it.
        return new GSDungeonBoundingBox(posX, posZ, posX + sizeX, posZ + sizeZ);
    }
    /**
     * Make a room of the same type as this one.
     */
    @Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon mapGenDungeon, int x, int y, int z, ForgeDirection doorDirection)
    {
        // The new room works out its own size from the new coordinates in its constructor.
        return new RoomChestsZTest(mapGenDungeon, x, y, z, doorDirection);
    }

    /**
     * Fill in the chests.
     */
    @Override
	protected void handleTileEntities(Random par1Random)
    {
    	// Only the first recorded chest is filled. The list is empty unless generate placed one,
    	// so calling this first does nothing.
    	if (!this.chests.isEmpty()){
    		worldObj.func_147465_d(chests.get(0).field_71574_a,chests.get(0).field_71572_b,chests.get(0).field_71573_c, Blocks.field_150486_ae, 0, 2);	
    		TileEntityChest tileentitychest = (TileEntityChest)worldObj.func_147438_o(chests.get(0).field_71574_a,chests.get(0).field_71572_b, chests.get(0).field_71573_c);

            if (tileentitychest != null)
            {
                for (int i = 0; i < tileentitychest.func_70302_i_(); ++i)
                {
                	// Empties every slot so the loot call starts from an empty chest.
                	tileentitychest.func_70299_a(i, null);
                }

                ChestGenHooks info = ChestGenHooks.getInfo(ChestStringsA.decrypt(""));
                WeightedRandomChestContent.func_76293_a(par1Random, info.getItems(par1Random),tileentitychest, info.getCount(par1Random));
            }
            // Clearing the list makes any later call skip this block.
            chests.clear();
        }
    }
}
