/*
 * Builds one fixed structure of deco-metal blocks, with a few window blocks, at a given origin: an
 * open platform at the low-x end that leads into a roofed corridor running along +x. The single
 * placement method puts each block at a hard-coded offset from (x, y, z), so the shape never
 * varies. The Random argument is never read and nothing in the world is checked first. The
 * footprint spans offsets 0..13 in x, 0..6 in y and 0..6 in z, and any cell inside it that is not
 * listed keeps whatever block it already held.
 */
package zaldarex.SolarSystem.satellites.mars.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDecoMetals;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A WorldGenerator with no fields, so one instance can be reused for any number of origins without
 * carrying state between calls.
 */
public class WorldGenMarsSpaceStation extends WorldGenerator {

    /**
     * Nothing to set up, because every position and block choice is written out inside the
     * placement method.
     */
    public WorldGenMarsSpaceStation() {
    }

    /**
     * Writes the whole structure at once and returns true without looking at terrain, height or
     * existing blocks, so the caller decides whether the origin is sensible. For example, with
     * origin (100, 64, 200) the structure fills x 100..113, y 64..70 and z 200..206. Blocks are
     * grouped by x offset, then y, then z; any change to the shape means editing the matching
     * group of calls.
     */
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        // The cast throws ClassCastException if the registered DecoMetalsBlock is not a
        // BlockDecoMetals, so the method fails before placing anything rather than halfway
        // through. Every metal cell below uses this block with metadata 9 and update flag 0.
        BlockDecoMetals blockstate1 = (BlockDecoMetals) GSBlocks.DecoMetalsBlock;

        // Metal platform followed by an enclosed corridor with glass windows
        world.func_147465_d(x + 0, y + 0, z + 0, blockstate1, 9, 0);
        // Offsets x+0 to x+5 at y+0 form a solid 6 by 7 platform floor covering z+0..z+6 with no
        // gaps.
        world.func_147465_d(x + 0, y + 0, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 0, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 0, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 0, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 0, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 0, z + 6, blockstate1, 9, 0);
        // At x+0 the y+1 layer is also filled across the whole width, so the platform's far end
        // has a solid one-block lip instead of the open edge it has at x+5.
        world.func_147465_d(x + 0, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 0, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 0, z + 6, blockstate1, 9, 0);
        // From x+1 to x+5 the y+1 layer only has blocks at z+0 and z+6, giving low side rails,
        // while the cells between them stay as they were.
        world.func_147465_d(x + 1, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 1, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 0, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 2, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 0, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 3, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 0, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 4, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 0, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 5, y + 1, z + 6, blockstate1, 9, 0);
        // The corridor starts at x+6, and its floor sits at y+1, one block above the platform
        // floor. Nothing is placed at y+0 for x+6..x+13, so the corridor rests on whatever lies
        // below it.
        world.func_147465_d(x + 6, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 1, z + 6, blockstate1, 9, 0);
        // At x+6 only the z+0 and z+6 cells are filled from y+2 to y+4, so this slice is a frame
        // with an opening five wide (z+1..z+5) and three high (y+2..y+4).
        world.func_147465_d(x + 6, y + 2, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 2, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 3, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 3, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 4, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 4, z + 6, blockstate1, 9, 0);
        // The y+5 row at x+6 is full width and closes the top of that opening. It is one block
        // lower than the y+6 roof used from x+7 onward.
        world.func_147465_d(x + 6, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 5, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 5, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 5, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 5, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 5, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 6, y + 5, z + 6, blockstate1, 9, 0);
        // x+7 is an entry wall: y+1 is full, and y+2 to y+4 fill z+0, z+1, z+5 and z+6. That
        // leaves a doorway three wide (z+2..z+4) and three high.
        world.func_147465_d(x + 7, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 2, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 2, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 2, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 2, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 3, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 3, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 3, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 3, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 4, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 4, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 4, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 4, z + 6, blockstate1, 9, 0);
        // x+7 fills both y+5 and y+6 across the full width. The doorway is therefore capped by a
        // solid band two blocks thick, and y+6 starts the roof height kept all the way to x+13.
        world.func_147465_d(x + 7, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 5, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 5, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 5, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 5, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 5, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 7, y + 6, z + 6, blockstate1, 9, 0);
        // x+8 is a side-walled slice: full floor at y+1, walls at z+0 and z+6 from y+2 to y+5, and
        // a full roof at y+6. The interior z+1..z+5, y+2..y+5 is left untouched.
        world.func_147465_d(x + 8, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 2, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 2, z + 6, blockstate1, 9, 0);
        // Only the window cells use a different block, with metadata 0 and flag 3 instead of 9 and
        // 0. With setBlock in this Minecraft API, flag 3 notifies neighbouring blocks and sends
        // the change to clients, while 0 does neither.
        world.func_147465_d(x + 8, y + 3, z + 0, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 8, y + 3, z + 6, Blocks.field_150410_aZ, 0, 3);
        // Above the window the side walls continue at y+4 and y+5, so each window is closed in by
        // metal on every side.
        world.func_147465_d(x + 8, y + 4, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 4, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 8, y + 6, z + 6, blockstate1, 9, 0);
        // From x+9 to x+11 the side walls are absent at y+2..y+4. Only the floor, the z+0 and z+6
        // cells at y+5, and the full roof at y+6 are placed, so these three slices are open at the
        // sides between floor and roof edge.
        world.func_147465_d(x + 9, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 1, z + 6, blockstate1, 9, 0);
        // These two y+5 cells hang under the roof at each edge like a short fascia; they are the
        // only wall blocks placed on x+9.
        world.func_147465_d(x + 9, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 9, y + 6, z + 6, blockstate1, 9, 0);
        // The x+10 floor row places six of its seven cells, and the later part of this group
        // matches x+9 and x+11.
        world.func_147465_d(x + 10, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 1, z + 2, blockstate1, 9, 0);
        // This row skips z+3: the chunk provider puts the space station base in that cell.
        world.func_147465_d(x + 10, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 1, z + 6, blockstate1, 9, 0);
        // As on x+9, only the roof edges at y+5 and the full roof at y+6 are placed above the
        // floor here.
        world.func_147465_d(x + 10, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 10, y + 6, z + 6, blockstate1, 9, 0);
        // x+11 repeats the x+9 pattern exactly, ending the open-sided middle section of the
        // corridor.
        world.func_147465_d(x + 11, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 11, y + 6, z + 6, blockstate1, 9, 0);
        // x+12 mirrors x+8, with the same walls, windows at y+3 on z+0 and z+6, and full roof, so
        // the open middle section has a walled slice on each side.
        world.func_147465_d(x + 12, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 2, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 2, z + 6, blockstate1, 9, 0);
        // These two windows line up with the ones at x+8, giving each side wall one window before
        // and one after the open middle section.
        world.func_147465_d(x + 12, y + 3, z + 0, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 12, y + 3, z + 6, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 12, y + 4, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 4, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 12, y + 6, z + 6, blockstate1, 9, 0);
        // x+13 is the far end wall, shaped like x+7 with full rows at y+1, y+5 and y+6 around a
        // central opening at z+2..z+4, y+2..y+4.
        world.func_147465_d(x + 13, y + 1, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 1, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 1, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 1, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 1, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 1, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 1, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 2, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 2, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 2, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 2, z + 6, blockstate1, 9, 0);
        // Unlike x+7, the y+3 layer here keeps metal at the outer cells z+0 and z+6 and puts
        // windows one cell inward at z+1 and z+5, beside the central opening.
        world.func_147465_d(x + 13, y + 3, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 3, z + 1, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 13, y + 3, z + 5, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 13, y + 3, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 4, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 4, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 4, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 4, z + 6, blockstate1, 9, 0);
        // The full y+5 and y+6 rows repeat the two-block-thick cap from x+7, so both ends of the
        // corridor have the same outline.
        world.func_147465_d(x + 13, y + 5, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 5, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 5, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 5, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 5, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 5, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 5, z + 6, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 0, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 1, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 2, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 3, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 4, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 5, blockstate1, 9, 0);
        world.func_147465_d(x + 13, y + 6, z + 6, blockstate1, 9, 0);


        // True is returned even if some placements had no effect, so a caller cannot use this
        // value to tell whether the structure was fully built.
        return true;
    }
}
