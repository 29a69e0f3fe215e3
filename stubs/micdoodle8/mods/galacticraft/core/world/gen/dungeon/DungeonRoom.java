// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.world.gen.dungeon;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A room of a dungeon. Rooms built with a null dungeon are prototypes that the dungeon copies with
 * makeRoom(...); rooms of a dungeon see its world (and so may size themselves from the world seed).
 */
public abstract class DungeonRoom {
    public final MapGenDungeon dungeonInstance;
    public final World worldObj;
    public int posX;
    public int posY;
    public int posZ;

    public DungeonRoom(MapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection entranceDir) {
        this.dungeonInstance = dungeon;
        this.worldObj = dungeon == null ? null : dungeon.worldObj;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    /** Writes the part of the room that lies in the chunk (chunkX, chunkZ) into its block and metadata arrays. */
    public abstract void generate(Block[] blocks, byte[] metas, int chunkX, int chunkZ);

    public abstract DungeonBoundingBox getBoundingBox();

    /** A new room of the same kind at the given place. */
    protected abstract DungeonRoom makeRoom(MapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir);

    /** Sets up the room's tile entities (chests, spawners) once its chunk is in the world. */
    protected abstract void handleTileEntities(Random rand);

    /**
     * Sets the block at world coordinates (x, y, z) in the arrays of chunk (chunkX, chunkZ); false (and
     * nothing set) when the position lies outside that chunk.
     */
    protected boolean placeBlock(Block[] blocks, byte[] metas, int x, int y, int z, int chunkX, int chunkZ, Block block, int meta) {
        return setChunkBlock(blocks, metas, x, y, z, chunkX, chunkZ, block, meta);
    }

    static boolean setChunkBlock(Block[] blocks, byte[] metas, int x, int y, int z, int chunkX, int chunkZ, Block block, int meta) {
        int localX = x - chunkX * 16;
        int localZ = z - chunkZ * 16;
        int height = blocks.length / 256;
        if (localX < 0 || localX >= 16 || localZ < 0 || localZ >= 16 || y < 0 || y >= height) {
            return false;
        }
        int index = (localX * 16 + localZ) * height + y;
        blocks[index] = block;
        if (metas != null && index < metas.length) {
            metas[index] = (byte) meta;
        }
        return true;
    }
}
