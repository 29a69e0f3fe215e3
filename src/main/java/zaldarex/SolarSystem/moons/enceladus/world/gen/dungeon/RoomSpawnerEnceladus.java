/*
 * Builds one dungeon room of random size: a walled box whose interior is air with scattered
 * field_150321_G blocks, plus two field_150474_ac blocks set into the floor. The constructor fixes
 * the size from a Random seeded by world value and position. generate() carves the room and
 * records where the floor blocks went. handleTileEntities() later sets a mob on each recorded one.
 */
package zaldarex.SolarSystem.moons.enceladus.world.gen.dungeon;

import java.util.ArrayList;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonBoundingBox;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonRoom;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomSpawnerEnceladus extends DungeonRoom
{
    int sizeX;
    int sizeY;
    int sizeZ;
    /**
     * Stays null, with all sizes 0, when worldObj is null at construction.
     */
    Random rand;

    private final ArrayList<ChunkCoordinates> spawners = new ArrayList<>();

    public RoomSpawnerEnceladus(MapGenDungeon dungeonInstance, int i, int j, int k, ForgeDirection orientation)
    {
        super(dungeonInstance, i, j, k, orientation);
        if (this.worldObj != null)
        {
            // The seed multiplies func_72905_C by i, j, k and 57, so any zero coordinate gives
            // seed 0 whatever the world value.
            this.rand = new Random(this.worldObj.func_72905_C() * i * j * 57L * k);

            // Interior spans are 6–10 on X and Z and 7–8 on Y.
            this.sizeX = (6 + this.rand.nextInt(5));
            this.sizeY = (7 + this.rand.nextInt(2));
            this.sizeZ = (6 + this.rand.nextInt(5));
        }
    }

    public void generate(Block[] arrayID_initial, byte[] arrayMeta_initial, int chunkX, int chunkY)
    {
        // Bounds run from pos-1 to pos+size inclusive, so sizeX 6 gives 8 columns: a wall column
        // at each end and 6 interior ones.
        for (int x = this.posX - 1; x <= this.posX + this.sizeX; x++)
        {
            for (int y = this.posY - 1; y <= this.posY + this.sizeY; y++)
            {
                for (int z = this.posZ - 1; z <= this.posZ + this.sizeZ; z++)
                {
                    // Any cell on one of the six outer faces becomes wall, leaving a one-block
                    // shell around the interior.
                    if ((x == this.posX - 1) || (x == this.posX + this.sizeX) || (y == this.posY - 1) || (y == this.posY + this.sizeY) || (z == this.posZ - 1) || (z == this.posZ + this.sizeZ))
                    {
                        placeBlock(arrayID_initial, arrayMeta_initial, x, y, z, chunkX, chunkY, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
                    }
                    else
                    {
                        placeBlock(arrayID_initial, arrayMeta_initial, x, y, z, chunkX, chunkY, Blocks.field_150350_a, 0);

                        // Each interior cell draws once from rand, so about 1 cell in 20 is
                        // overwritten after being set to air.
                        if (this.rand.nextFloat() < 0.05F)
                        {
                        	placeBlock(arrayID_initial, arrayMeta_initial, x, y, z, chunkX, chunkY, Blocks.field_150321_G, 0);
                        }
                    }
                }
            }
        }
        // Placed in the floor layer (posY-1) one block in from the corner. It is recorded only
        // when placeBlock returns true, so handleTileEntities visits only placed blocks.
        if (this.placeBlock(arrayID_initial, arrayMeta_initial, this.posX + 1, this.posY - 1, this.posZ + 1, chunkX, chunkY, Blocks.field_150474_ac, 0))
        {
            this.spawners.add(new ChunkCoordinates(this.posX + 1, this.posY - 1, this.posZ + 1));
        }
        // The second one sits one block in from the opposite corner, e.g. posX+5 and posZ+5 for
        // sizes 6.
        if (this.placeBlock(arrayID_initial, arrayMeta_initial, this.posX + this.sizeX - 1, this.posY - 1, this.posZ + this.sizeZ - 1, chunkX, chunkY, Blocks.field_150474_ac, 0))
        {
            this.spawners.add(new ChunkCoordinates(this.posX + this.sizeX - 1, this.posY - 1, this.posZ + this.sizeZ - 1));
        }
    }

    public DungeonBoundingBox getBoundingBox()
    {
        // Covers only the interior X/Z span, not the wall shell at pos-1 or Y.
        return new DungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
    }

    @Override
    protected DungeonRoom makeRoom(MapGenDungeon dungeonInstance, int posX, int posY, int posZ, ForgeDirection orientation) {
        return new RoomSpawnerEnceladus(dungeonInstance, posX, posY, posZ, orientation);
    }

    @Override
    protected void handleTileEntities(Random rand)
    {
        for (ChunkCoordinates spawner : this.spawners)
        {
            // Rechecks the live world block before casting its tile entity to
            // TileEntityMobSpawner.
            if (this.worldObj.func_147439_a(spawner.field_71574_a, spawner.field_71572_b, spawner.field_71573_c) == Blocks.field_150474_ac)
            {
                TileEntityMobSpawner spawnerTileEntity = (TileEntityMobSpawner) this.worldObj.func_147438_o(spawner.field_71574_a, spawner.field_71572_b, spawner.field_71573_c);
                if (spawnerTileEntity != null)
                {
                    spawnerTileEntity.func_145881_a().func_98272_a(RoomSpawnerEnceladus.getMob(rand));
                }
            }
        }
    }

    private static String getMob(Random rand)
    {
        // Six outcomes map to five returns: 4 and 5 both take the default branch.
        switch(rand.nextInt(6))
        {
        case 0:
            return RoomBossEnceladus$RoomChestsEnceladus.readString("");
        case 1:
            return RoomBossEnceladus$RoomChestsEnceladus.readString("");
        case 2:
            return RoomBossEnceladus$RoomChestsEnceladus.readString("");
        case 3:
            return RoomBossEnceladus$RoomChestsEnceladus.readString("");
        default:
            return RoomBossEnceladus$RoomChestsEnceladus.readString("");
        }
    }
}
