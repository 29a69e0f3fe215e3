/*
 * Stamps a fixed structure of blocks into the world through a chain of direct placements, each one
 * an offset from the corner passed to the generate method. Every placement lands within x+0..13,
 * y+0..6 and z+0..6, so the piece fills a box 14 long, 7 tall and 7 wide starting at that corner.
 * Of the 236 placements, all but six use the metals block at metadata 0 with flag 0. The other six
 * are window-height cells that use a vanilla block with flag 3. Nothing is read from the world or
 * the random source, so a given corner always gets the same shape, replacing whatever blocks were
 * there.
 */
package zaldarex.SolarSystem.satellites.venus.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDecoMetals;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Stateless generator with no fields, so one instance can serve any number of corners in turn.
 */
public class WorldGenVenusSpaceStation extends WorldGenerator
{
	/**
	 * Nothing to set up; only the superclass's no-argument constructor runs.
	 */
	public WorldGenVenusSpaceStation()
	{

	}

	/**
	 * Called with the structure's minimum corner, which every placement offsets by 0..13 in x,
	 * 0..6 in y and 0..6 in z. The random argument is never consulted. For a corner of (100, 64,
	 * -20), the first block goes to (100, 64, -20) and the last to (113, 70, -14).
	 */
	@Override
	public boolean func_76484_a(World world, Random random, int x, int y, int z)
	{
		// The cast throws ClassCastException before any block is placed if the registered deco
		// metals block is not a BlockDecoMetals. The local is then reused by every metal placement
		// below.
		BlockDecoMetals metals = (BlockDecoMetals) GSBlocks.DecoMetalsBlock;
        // Columns x+0..5 form the low deck, each with a full seven-cell floor row at y+0. Here and
        // below, flag 0 sets the block without neighbour updates or client notification. No cell
        // is set twice in this method, so reordering the calls would not change the final shape.
        world.func_147465_d(x + 0, y + 0, z + 0, metals, 0, 0);
        world.func_147465_d(x + 0, y + 0, z + 1, metals, 0, 0);
        world.func_147465_d(x + 0, y + 0, z + 2, metals, 0, 0);
        world.func_147465_d(x + 0, y + 0, z + 3, metals, 0, 0);
        world.func_147465_d(x + 0, y + 0, z + 4, metals, 0, 0);
        world.func_147465_d(x + 0, y + 0, z + 5, metals, 0, 0);
        world.func_147465_d(x + 0, y + 0, z + 6, metals, 0, 0);
        // At x+0 a second full row at y+1 closes the low deck's end with a one-high wall across
        // z+0..6.
        world.func_147465_d(x + 0, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 0, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 0, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 0, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 0, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 0, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 0, y + 1, z + 6, metals, 0, 0);
        // Columns x+1..5 repeat the y+0 floor but add only the two edge cells z+0 and z+6 at y+1.
        // This gives one-high side walls and leaves z+1..5 open above the floor.
        world.func_147465_d(x + 1, y + 0, z + 0, metals, 0, 0);
        world.func_147465_d(x + 1, y + 0, z + 1, metals, 0, 0);
        world.func_147465_d(x + 1, y + 0, z + 2, metals, 0, 0);
        world.func_147465_d(x + 1, y + 0, z + 3, metals, 0, 0);
        world.func_147465_d(x + 1, y + 0, z + 4, metals, 0, 0);
        world.func_147465_d(x + 1, y + 0, z + 5, metals, 0, 0);
        world.func_147465_d(x + 1, y + 0, z + 6, metals, 0, 0);
        world.func_147465_d(x + 1, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 1, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 0, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 1, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 2, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 3, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 4, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 5, metals, 0, 0);
        world.func_147465_d(x + 2, y + 0, z + 6, metals, 0, 0);
        world.func_147465_d(x + 2, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 2, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 0, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 1, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 2, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 3, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 4, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 5, metals, 0, 0);
        world.func_147465_d(x + 3, y + 0, z + 6, metals, 0, 0);
        world.func_147465_d(x + 3, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 3, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 0, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 1, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 2, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 3, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 4, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 5, metals, 0, 0);
        world.func_147465_d(x + 4, y + 0, z + 6, metals, 0, 0);
        world.func_147465_d(x + 4, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 4, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 0, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 1, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 2, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 3, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 4, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 5, metals, 0, 0);
        world.func_147465_d(x + 5, y + 0, z + 6, metals, 0, 0);
        world.func_147465_d(x + 5, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 5, y + 1, z + 6, metals, 0, 0);
        // Column x+6 starts the raised part. Its floor sits at y+1, one above the low deck, and it
        // has no block at y+0. Every column from x+6 through x+13 repeats this full y+1 floor row.
        world.func_147465_d(x + 6, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 6, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 6, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 6, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 6, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 6, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 6, y + 1, z + 6, metals, 0, 0);
        // From x+6 on, side walls rise at z+0 and z+6. At x+6 they cover y+2..4 with nothing
        // between them, so the whole span z+1..5 stays open toward the low deck.
        world.func_147465_d(x + 6, y + 2, z + 0, metals, 0, 0);
        world.func_147465_d(x + 6, y + 2, z + 6, metals, 0, 0);
        world.func_147465_d(x + 6, y + 3, z + 0, metals, 0, 0);
        world.func_147465_d(x + 6, y + 3, z + 6, metals, 0, 0);
        world.func_147465_d(x + 6, y + 4, z + 0, metals, 0, 0);
        world.func_147465_d(x + 6, y + 4, z + 6, metals, 0, 0);
        // A full row at y+5 roofs column x+6, putting a four-high space between this roof and the
        // y+1 floor.
        world.func_147465_d(x + 6, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 6, y + 5, z + 1, metals, 0, 0);
        world.func_147465_d(x + 6, y + 5, z + 2, metals, 0, 0);
        world.func_147465_d(x + 6, y + 5, z + 3, metals, 0, 0);
        world.func_147465_d(x + 6, y + 5, z + 4, metals, 0, 0);
        world.func_147465_d(x + 6, y + 5, z + 5, metals, 0, 0);
        world.func_147465_d(x + 6, y + 5, z + 6, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 7, y + 1, z + 6, metals, 0, 0);
        // Column x+7 narrows the opening: its walls at y+2..4 take z+0, z+1, z+5 and z+6, leaving
        // a three-wide gap at z+2..4.
        world.func_147465_d(x + 7, y + 2, z + 0, metals, 0, 0);
        world.func_147465_d(x + 7, y + 2, z + 1, metals, 0, 0);
        world.func_147465_d(x + 7, y + 2, z + 5, metals, 0, 0);
        world.func_147465_d(x + 7, y + 2, z + 6, metals, 0, 0);
        world.func_147465_d(x + 7, y + 3, z + 0, metals, 0, 0);
        world.func_147465_d(x + 7, y + 3, z + 1, metals, 0, 0);
        world.func_147465_d(x + 7, y + 3, z + 5, metals, 0, 0);
        world.func_147465_d(x + 7, y + 3, z + 6, metals, 0, 0);
        world.func_147465_d(x + 7, y + 4, z + 0, metals, 0, 0);
        world.func_147465_d(x + 7, y + 4, z + 1, metals, 0, 0);
        world.func_147465_d(x + 7, y + 4, z + 5, metals, 0, 0);
        world.func_147465_d(x + 7, y + 4, z + 6, metals, 0, 0);
        // Column x+7 gets full rows at both y+5 and y+6. The roof therefore steps from the single
        // y+5 layer at x+6 up to the y+6 layer that runs through x+13.
        world.func_147465_d(x + 7, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 7, y + 5, z + 1, metals, 0, 0);
        world.func_147465_d(x + 7, y + 5, z + 2, metals, 0, 0);
        world.func_147465_d(x + 7, y + 5, z + 3, metals, 0, 0);
        world.func_147465_d(x + 7, y + 5, z + 4, metals, 0, 0);
        world.func_147465_d(x + 7, y + 5, z + 5, metals, 0, 0);
        world.func_147465_d(x + 7, y + 5, z + 6, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 7, y + 6, z + 6, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 8, y + 1, z + 6, metals, 0, 0);
        // Columns x+8 and x+12 share one cross-section: a full floor row and a full y+6 row, with
        // side cells at z+0 and z+6 for y+2..5. The y+3 cell on each side is swapped for the
        // vanilla block.
        world.func_147465_d(x + 8, y + 2, z + 0, metals, 0, 0);
        world.func_147465_d(x + 8, y + 2, z + 6, metals, 0, 0);
        // The vanilla block uses flag 3, which in this world API both triggers neighbour updates
        // and sends the change to clients. The metal placements use flag 0 and do neither.
        world.func_147465_d(x + 8, y + 3, z + 0, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 8, y + 3, z + 6, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 8, y + 4, z + 0, metals, 0, 0);
        world.func_147465_d(x + 8, y + 4, z + 6, metals, 0, 0);
        world.func_147465_d(x + 8, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 8, y + 5, z + 6, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 8, y + 6, z + 6, metals, 0, 0);
        // Columns x+9, x+10 and x+11 set nothing at y+2..4 on either side. This leaves a
        // three-long, three-high opening in each side wall, with only the y+5 edge cells and the
        // y+6 roof row above it.
        world.func_147465_d(x + 9, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 9, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 9, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 9, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 9, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 9, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 9, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 9, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 9, y + 5, z + 6, metals, 0, 0);
        // In the middle columns the y+6 row is the only roof and y+5 has just its two edge cells.
        // Between the y+1 floor and that roof there are five open cells of height, one more than
        // under the y+5 roof at x+6.
        world.func_147465_d(x + 9, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 9, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 9, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 9, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 9, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 9, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 9, y + 6, z + 6, metals, 0, 0);
        world.func_147465_d(x + 10, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 10, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 10, y + 1, z + 2, metals, 0, 0);
        // This row skips z+3: the chunk provider puts the space station base in that cell.
        world.func_147465_d(x + 10, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 10, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 10, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 10, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 10, y + 5, z + 6, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 10, y + 6, z + 6, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 11, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 11, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 11, y + 5, z + 6, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 11, y + 6, z + 6, metals, 0, 0);
        // Column x+12 repeats x+8 cell for cell, so the two window pairs sit two columns to either
        // side of x+10, the centre of the open stretch.
        world.func_147465_d(x + 12, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 12, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 12, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 12, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 12, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 12, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 12, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 12, y + 2, z + 0, metals, 0, 0);
        world.func_147465_d(x + 12, y + 2, z + 6, metals, 0, 0);
        world.func_147465_d(x + 12, y + 3, z + 0, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 12, y + 3, z + 6, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 12, y + 4, z + 0, metals, 0, 0);
        world.func_147465_d(x + 12, y + 4, z + 6, metals, 0, 0);
        world.func_147465_d(x + 12, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 12, y + 5, z + 6, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 12, y + 6, z + 6, metals, 0, 0);
        // Column x+13 ends the structure the same way x+7 begins the raised part. Walls at z+0,
        // z+1, z+5 and z+6 fill y+2..4 and leave the z+2..4 gap open, and full rows at y+5 and y+6
        // form a double roof.
        world.func_147465_d(x + 13, y + 1, z + 0, metals, 0, 0);
        world.func_147465_d(x + 13, y + 1, z + 1, metals, 0, 0);
        world.func_147465_d(x + 13, y + 1, z + 2, metals, 0, 0);
        world.func_147465_d(x + 13, y + 1, z + 3, metals, 0, 0);
        world.func_147465_d(x + 13, y + 1, z + 4, metals, 0, 0);
        world.func_147465_d(x + 13, y + 1, z + 5, metals, 0, 0);
        world.func_147465_d(x + 13, y + 1, z + 6, metals, 0, 0);
        world.func_147465_d(x + 13, y + 2, z + 0, metals, 0, 0);
        world.func_147465_d(x + 13, y + 2, z + 1, metals, 0, 0);
        world.func_147465_d(x + 13, y + 2, z + 5, metals, 0, 0);
        world.func_147465_d(x + 13, y + 2, z + 6, metals, 0, 0);
        world.func_147465_d(x + 13, y + 3, z + 0, metals, 0, 0);
        // Here the inner cells z+1 and z+5 at y+3 take the vanilla block, while the outer corners
        // z+0 and z+6 stay metal. In x+8 and x+12 it is the outer cells that hold the vanilla
        // block.
        world.func_147465_d(x + 13, y + 3, z + 1, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 13, y + 3, z + 5, Blocks.field_150410_aZ, 0, 3);
        world.func_147465_d(x + 13, y + 3, z + 6, metals, 0, 0);
        world.func_147465_d(x + 13, y + 4, z + 0, metals, 0, 0);
        world.func_147465_d(x + 13, y + 4, z + 1, metals, 0, 0);
        world.func_147465_d(x + 13, y + 4, z + 5, metals, 0, 0);
        world.func_147465_d(x + 13, y + 4, z + 6, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 0, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 1, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 2, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 3, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 4, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 5, metals, 0, 0);
        world.func_147465_d(x + 13, y + 5, z + 6, metals, 0, 0);
        // The y+6 row at x+13 completes the top layer, which covers x+7..13 across the full z+0..6
        // width.
        world.func_147465_d(x + 13, y + 6, z + 0, metals, 0, 0);
        world.func_147465_d(x + 13, y + 6, z + 1, metals, 0, 0);
        world.func_147465_d(x + 13, y + 6, z + 2, metals, 0, 0);
        world.func_147465_d(x + 13, y + 6, z + 3, metals, 0, 0);
        world.func_147465_d(x + 13, y + 6, z + 4, metals, 0, 0);
        world.func_147465_d(x + 13, y + 6, z + 5, metals, 0, 0);
        world.func_147465_d(x + 13, y + 6, z + 6, metals, 0, 0);
        
		// Reached once every placement has run. No placement result or world state affects this
		// value, so the method always reports success.
		return true;

	}

}
