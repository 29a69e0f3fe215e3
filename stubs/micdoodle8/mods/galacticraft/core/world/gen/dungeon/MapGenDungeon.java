// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.world.gen.dungeon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Generates dungeons into chunks. One dungeon site lies in every square of SPACING x SPACING chunks, at a
 * place chosen from the world seed. A dungeon is a chain of rooms copied from the prototype lists
 * (otherRooms, then one of bossRooms, then one of treasureRooms) joined by straight hallways. Its layout
 * depends only on the seed and the site, so each chunk within RANGE chunks of the site gets its own part
 * of the same dungeon. Rooms written into a chunk wait for handleTileEntities(...) (called when that
 * chunk is populated) to set up their chests and spawners.
 */
public class MapGenDungeon {
    /** Chunks between the corners of the squares that each hold one dungeon site. */
    public static final int SPACING = 32;

    public final Block DUNGEON_WALL_ID;
    public final int DUNGEON_WALL_META;
    public final int RANGE;
    public final int HALLWAY_LENGTH;
    public final int HALLWAY_HEIGHT;

    public World worldObj;

    public final ArrayList<DungeonRoom> bossRooms = new ArrayList<DungeonRoom>();
    public final ArrayList<DungeonRoom> treasureRooms = new ArrayList<DungeonRoom>();
    public final ArrayList<DungeonRoom> otherRooms = new ArrayList<DungeonRoom>();

    /** Rooms written into generated chunks whose tile entities are still to be set up. */
    private final List<DungeonRoom> roomsToHandle = new ArrayList<DungeonRoom>();

    public MapGenDungeon(Block wallID, int wallMeta, int range, int hallwayLength, int hallwayHeight) {
        this.DUNGEON_WALL_ID = wallID;
        this.DUNGEON_WALL_META = wallMeta;
        this.RANGE = range;
        this.HALLWAY_LENGTH = hallwayLength;
        this.HALLWAY_HEIGHT = hallwayHeight;
    }

    /**
     * Writes into the chunk (chunkX, chunkZ) the parts of every dungeon whose site is within RANGE chunks;
     * y is the floor height of the dungeons (x and z, the chunk's block corner, are not needed).
     */
    public void generateUsingArrays(World world, long seed, int x, int y, int z, int chunkX, int chunkZ, Block[] blocks, byte[] metas) {
        this.worldObj = world;
        for (int cx = chunkX - this.RANGE; cx <= chunkX + this.RANGE; cx++) {
            for (int cz = chunkZ - this.RANGE; cz <= chunkZ + this.RANGE; cz++) {
                if (isDungeonSite(seed, cx, cz)) {
                    this.generateDungeon(seed, cx * 16 + 8, y, cz * 16 + 8, chunkX, chunkZ, blocks, metas);
                }
            }
        }
    }

    /** Whether the chunk is the dungeon site of its SPACING x SPACING square. */
    public static boolean isDungeonSite(long seed, int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, SPACING);
        int regionZ = Math.floorDiv(chunkZ, SPACING);
        Random rand = new Random(seed + regionX * 341873128712L + regionZ * 132897987541L + 10387313L);
        int siteX = regionX * SPACING + 4 + rand.nextInt(SPACING - 8);
        int siteZ = regionZ * SPACING + 4 + rand.nextInt(SPACING - 8);
        return chunkX == siteX && chunkZ == siteZ;
    }

    /** Sets up the tile entities of the rooms written since the last call, then forgets them. */
    public void handleTileEntities(Random rand) {
        List<DungeonRoom> rooms = new ArrayList<DungeonRoom>(this.roomsToHandle);
        this.roomsToHandle.clear();
        for (DungeonRoom room : rooms) {
            room.handleTileEntities(rand);
        }
    }

    private void generateDungeon(long seed, int siteX, int y, int siteZ, int chunkX, int chunkZ, Block[] blocks, byte[] metas) {
        Random rand = new Random(seed ^ (siteX * 341873128712L + siteZ * 132897987541L));
        List<List<DungeonRoom>> plan = new ArrayList<List<DungeonRoom>>();
        int others = this.otherRooms.isEmpty() ? 0 : 4 + rand.nextInt(4);
        for (int i = 0; i < others; i++) {
            plan.add(this.otherRooms);
        }
        if (!this.bossRooms.isEmpty()) {
            plan.add(this.bossRooms);
        }
        if (!this.treasureRooms.isEmpty()) {
            plan.add(this.treasureRooms);
        }

        List<DungeonRoom> placed = new ArrayList<DungeonRoom>();
        List<DungeonBoundingBox> boxes = new ArrayList<DungeonBoundingBox>();
        List<int[]> hallways = new ArrayList<int[]>();
        ForgeDirection[] horizontal = { ForgeDirection.NORTH, ForgeDirection.SOUTH, ForgeDirection.WEST, ForgeDirection.EAST };
        ForgeDirection dir = horizontal[rand.nextInt(4)];
        DungeonBoundingBox previous = null;
        int limit = this.RANGE * 16;

        for (List<DungeonRoom> prototypes : plan) {
            DungeonRoom prototype = prototypes.get(rand.nextInt(prototypes.size()));
            for (int attempt = 0; attempt < 8; attempt++) {
                ForgeDirection tryDir = attempt == 0 ? dir : horizontal[rand.nextInt(4)];
                int step = placed.size() + 1;
                DungeonRoom room = prototype.makeRoom(this, siteX + 31 * step + attempt, y, siteZ + 17 * step + attempt, tryDir);
                if (room == null) {
                    break;
                }
                DungeonBoundingBox box = room.getBoundingBox();
                int width = box.maxX - box.minX;
                int depth = box.maxZ - box.minZ;
                int minX;
                int minZ;
                if (previous == null) {
                    minX = siteX - width / 2;
                    minZ = siteZ - depth / 2;
                } else {
                    int centerX = (previous.minX + previous.maxX) / 2;
                    int centerZ = (previous.minZ + previous.maxZ) / 2;
                    if (tryDir == ForgeDirection.EAST) {
                        minX = previous.maxX + 2 + this.HALLWAY_LENGTH;
                        minZ = centerZ - depth / 2;
                    } else if (tryDir == ForgeDirection.WEST) {
                        minX = previous.minX - 2 - this.HALLWAY_LENGTH - width;
                        minZ = centerZ - depth / 2;
                    } else if (tryDir == ForgeDirection.SOUTH) {
                        minX = centerX - width / 2;
                        minZ = previous.maxZ + 2 + this.HALLWAY_LENGTH;
                    } else {
                        minX = centerX - width / 2;
                        minZ = previous.minZ - 2 - this.HALLWAY_LENGTH - depth;
                    }
                }
                room.posX += minX - box.minX;
                room.posZ += minZ - box.minZ;
                box = room.getBoundingBox();
                if (!this.fits(box, boxes, siteX, siteZ, limit)) {
                    continue;
                }
                if (previous != null) {
                    hallways.add(this.hallway(previous, box, tryDir));
                }
                placed.add(room);
                boxes.add(box);
                previous = box;
                dir = tryDir;
                break;
            }
        }

        int chunkMinX = chunkX * 16;
        int chunkMinZ = chunkZ * 16;
        DungeonBoundingBox chunkBox = new DungeonBoundingBox(chunkMinX - 1, chunkMinZ - 1, chunkMinX + 16, chunkMinZ + 16);
        for (DungeonRoom room : placed) {
            room.generate(blocks, metas, chunkX, chunkZ);
            if (room.getBoundingBox().isOverlapping(chunkBox)) {
                this.roomsToHandle.add(room);
            }
        }
        for (int[] hallway : hallways) {
            this.carveHallway(hallway, y, chunkX, chunkZ, blocks, metas);
        }
    }

    private boolean fits(DungeonBoundingBox box, List<DungeonBoundingBox> boxes, int siteX, int siteZ, int limit) {
        if (box.minX - 1 < siteX - limit || box.maxX > siteX + limit || box.minZ - 1 < siteZ - limit || box.maxZ > siteZ + limit) {
            return false;
        }
        DungeonBoundingBox padded = new DungeonBoundingBox(box.minX - 3, box.minZ - 3, box.maxX + 3, box.maxZ + 3);
        for (DungeonBoundingBox other : boxes) {
            if (padded.isOverlapping(other)) {
                return false;
            }
        }
        return true;
    }

    /** {axis (0: along x, 1: along z), first, last, center}: the hallway from one room's wall to the next's. */
    private int[] hallway(DungeonBoundingBox from, DungeonBoundingBox to, ForgeDirection dir) {
        if (dir == ForgeDirection.EAST) {
            return new int[] { 0, from.maxX, to.minX - 1, (from.minZ + from.maxZ) / 2 };
        } else if (dir == ForgeDirection.WEST) {
            return new int[] { 0, to.maxX, from.minX - 1, (from.minZ + from.maxZ) / 2 };
        } else if (dir == ForgeDirection.SOUTH) {
            return new int[] { 1, from.maxZ, to.minZ - 1, (from.minX + from.maxX) / 2 };
        }
        return new int[] { 1, to.maxZ, from.minZ - 1, (from.minX + from.maxX) / 2 };
    }

    /** A hallway three blocks wide and HALLWAY_HEIGHT high with wall blocks around; its ends open the room walls. */
    private void carveHallway(int[] hallway, int y, int chunkX, int chunkZ, Block[] blocks, byte[] metas) {
        boolean alongX = hallway[0] == 0;
        int first = hallway[1];
        int last = hallway[2];
        int center = hallway[3];
        for (int along = first; along <= last; along++) {
            boolean door = along == first || along == last;
            for (int across = center - 2; across <= center + 2; across++) {
                for (int h = y - 1; h <= y + this.HALLWAY_HEIGHT; h++) {
                    boolean inside = across >= center - 1 && across <= center + 1 && h >= y && h < y + this.HALLWAY_HEIGHT;
                    if (door && !inside) {
                        continue;
                    }
                    int bx = alongX ? along : across;
                    int bz = alongX ? across : along;
                    if (inside) {
                        DungeonRoom.setChunkBlock(blocks, metas, bx, h, bz, chunkX, chunkZ, Blocks.field_150350_a, 0);
                    } else {
                        DungeonRoom.setChunkBlock(blocks, metas, bx, h, bz, chunkX, chunkZ, this.DUNGEON_WALL_ID, this.DUNGEON_WALL_META);
                    }
                }
            }
        }
    }
}
