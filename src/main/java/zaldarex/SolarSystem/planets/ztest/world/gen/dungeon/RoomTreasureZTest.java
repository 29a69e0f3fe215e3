/*
 * Builds one treasure room for the dungeon generator. The constructor picks random dimensions from
 * a seed made of worldObj.func_72905_C() and the room's coordinates. generate then writes a walled
 * box with four glowstone corner pillars and a chest block into the chunk arrays, and records
 * where the chest went. handleTileEntities must run after generate, because it places the recorded
 * chests in the world and attaches their tile entities.
 */
package zaldarex.SolarSystem.planets.ztest.world.gen.dungeon;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Treasure room with a Ceres treasure chest in its center
 */
public class RoomTreasureZTest extends GSDungeonRoom
{
    /**
     * Interior extent along X, counted from posX; the shell lies at posX - 1 and posX + sizeX. All
     * three sizes stay 0 if worldObj is null at construction.
     */
    int sizeX;
    int sizeY;
    int sizeZ;

    /**
     * @param x    x position
     * @param y    y position
     * @param z    z position
     */
    public RoomTreasureZTest(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection direction)
    {
        super(dungeon, x, y, z, direction);
        if (worldObj != null)
        {
            // The seed is the product of worldObj.func_72905_C() and the coordinates, so rooms
            // whose products match, including any with a zero coordinate, get the same sizes.
            final Random rand = new Random(worldObj.func_72905_C() * x * y * 57 * z);
            // sizeX and sizeZ fall in 7..12 and sizeY in 8..9; for example, nextInt returning 3
            // gives sizeX = 7 + 3 = 10.
            sizeX = 6 + 1 + rand.nextInt(6);
            sizeY = 7 + 1 + rand.nextInt(2);
            sizeZ = 6 + 1 + rand.nextInt(6);
        }
    }

    @Override
    protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection direction)
    {
        // The new room computes its own sizes from its own coordinates, not from this room's.
        return new RoomTreasureZTest(dungeon, x, y, z, direction);
    }

    /**
     * Positions where generate placed the chest block in the chunk being built, held until
     * handleTileEntities gives them a tile entity.
     */
    private final HashSet<ChunkCoordinates> chests = new HashSet<ChunkCoordinates>();

    @Override
    protected void handleTileEntities(Random rand)
    {
        if (!chests.isEmpty())
        {
            // Handled positions are removed after the loop, because removing from chests while
            // iterating over it would throw ConcurrentModificationException. Removing them keeps a
            // later call from placing the same chest again.
            final HashSet<ChunkCoordinates> added = new HashSet<ChunkCoordinates>();
            for (ChunkCoordinates here : chests)
            {
                // Places the chest block again through the world, with the arguments 1 and 0,
                // before the new tile entity is attached at the same position.
                worldObj.func_147465_d(here.field_71574_a, here.field_71572_b, here.field_71573_c, GSBlocks.CeresTChestT4, 1, 0);

                TileEntity tile = new TileEntityCeresTreasureChest();

                worldObj.func_147455_a(here.field_71574_a, here.field_71572_b, here.field_71573_c, tile);
                added.add(here);
            }
            chests.removeAll(added);
        }
    }

    @Override
    public void generate(Block[] chunkBlockIDs, byte[] chunkMetadata, int bbMinX, int bbMinZ)
    {
        // Each loop starts one below the interior and ends one past it, so the walk covers the
        // interior plus one shell layer on both sides.
        for (int width = posX - 1; width <= posX + sizeX; ++width)
        {
            for (int length = posZ - 1; length <= posZ + sizeZ; ++length)
            {
                for (int height = posY - 1; height <= posY + sizeY; ++height)
                {
                    if (width == posX - 1 || width == posX + sizeX || height == posY - 1 || height == posY + sizeY || length == posZ - 1 || length == posZ + sizeZ)
                    {
                        // The three checks below are issued in order, so a cell that matches
                        // several gets every matching placeBlock call. The floor gets only the
                        // first call, the ceiling the second and then the third, and the wall at
                        // posX + sizeX the first and then the second.
                        if (height == posY - 1 || width == posX + sizeX)
                        {
                            placeBlock(chunkBlockIDs, chunkMetadata, width, height, length, bbMinX, bbMinZ, GSBlocks.CeresBlocks, 0x4);
                        }

                        if (height == posY + sizeY || width == posX - 1 || width == posX + sizeX || length == posZ - 1 || length == posZ + sizeZ)
                        {
                            placeBlock(chunkBlockIDs, chunkMetadata, width, height, length, bbMinX, bbMinZ, dungeonInstance.DUNGEON_WALL_ID,0x2);
                        }

                        if (height == posY + sizeY || width == posX + sizeX + 1)
                        {
                            placeBlock(chunkBlockIDs, chunkMetadata, width, height, length, bbMinX, bbMinZ, GSBlocks.CeresBlocks, 0x5);
                        }
                    }
                    else
                    {
                        // Interior columns touching two walls at once, the four corners, get
                        // glowstone for the full interior height; every other interior cell gets
                        // Blocks.field_150350_a.
                        if ((width == posX || width == posX + sizeX - 1) && (length == posZ || length == posZ + sizeZ - 1))
                        {
                            placeBlock(chunkBlockIDs, chunkMetadata, width, height, length, bbMinX, bbMinZ, GSBlocks.CeresGlowStone, 0);
                        }
                        else
                        {
                            placeBlock(chunkBlockIDs, chunkMetadata, width, height, length, bbMinX, bbMinZ, Blocks.field_150350_a, 0);
                        }
                    }
                }
            }
        }

        // Midpoint of the interior, rounded down: with posX = 10 and sizeX = 9 this is 29 / 2 =
        // 14. plat_y = posY puts the chest on the bottom interior layer, just above the floor.
        int plat_x = (posX + posX + sizeX) / 2;
        int plat_y = posY;
        int plat_z = (posZ + posZ + sizeZ) / 2;

        // The position is queued only when placeBlock reports true, so handleTileEntities only
        // handles chests this call reported as placed.
        if (placeBlock(chunkBlockIDs, chunkMetadata, plat_x, plat_y, plat_z, bbMinX, bbMinZ, GSBlocks.CeresTChestT4, 0))
        {
            chests.add(new ChunkCoordinates(plat_x, plat_y, plat_z));
        }

    }

    @Override
    public GSDungeonBoundingBox getBoundingBox()
    {
        // The box spans the interior only; the shell at posX - 1 and posZ - 1 lies outside it.
        return new GSDungeonBoundingBox(posX, posZ, posX + sizeX, posZ + sizeZ);
    }
}
