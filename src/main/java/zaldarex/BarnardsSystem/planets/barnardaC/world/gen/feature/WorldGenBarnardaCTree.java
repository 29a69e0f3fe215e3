/*
 * Checks that a tree fits and, only if it does, writes dirt, then leaves, then logs. The check
 * returns false at the first obstacle, so a refused tree changes nothing.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen.feature;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A trunk of logs under a crown of leaves whose radius is the given size, on Barnarda C grass or dirt.
 */
public class WorldGenBarnardaCTree extends WorldGenerator
{
	/**
	 * Half-width of the lower two leaf layers; the upper two layers use one less.
	 */
	private final int crownRadius;
	private final Block log;
	private final Block leaves;
	private final int metaLog;
	private final int metaLeaves;
	/**
	 * Flag for every block write: 3 also updates neighbours, while 2 only sends the change to
	 * clients.
	 */
	private final int flags;
	private final int minTreeHeight;
	private final int randomTreeHeight;

	public WorldGenBarnardaCTree(int crownRadius, Block log, Block leaves, int metaLog, int metaLeaves, boolean doBlockNotify, int minTreeHeight, int randomTreeHeight, boolean vinesGrow)
	{
		super(doBlockNotify);
		this.crownRadius = crownRadius;
		this.log = log;
		this.leaves = leaves;
		this.metaLog = metaLog;
		this.metaLeaves = metaLeaves;
		this.flags = doBlockNotify ? 3 : 2;
		this.minTreeHeight = minTreeHeight;
		this.randomTreeHeight = randomTreeHeight;
	}

	@Override
	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		// minTreeHeight plus 0 to randomTreeHeight - 1; with 3 and 4 that is 3 to 6.
		// randomTreeHeight must be positive, or nextInt throws.
		int height = this.minTreeHeight + rand.nextInt(this.randomTreeHeight);

		// With y 250 and height 6, 250 + 6 + 2 = 258 exceeds 256, so the tree is refused.
		if (y < 1 || y + height + 2 > 256)
		{
			return false;
		}

		Block soil = world.func_147439_a(x, y - 1, z);

		if (soil != BRBlocks.BarnardaCGrass && soil != BRBlocks.BarnardaCDirt)
		{
			return false;
		}

		// Layers below y + height - 2 test only the trunk column; higher layers test the full
		// square. With y 64, height 5 and radius 2, layers 64 to 66 are single blocks and 67 to 70
		// are 5×5. Air, this tree's leaves or a sapling pass.
		for (int yy = y; yy <= y + height + 1; ++yy)
		{
			int r = yy < y + height - 2 ? 0 : this.crownRadius;

			for (int xx = x - r; xx <= x + r; ++xx)
			{
				for (int zz = z - r; zz <= z + r; ++zz)
				{
					Block block = world.func_147439_a(xx, yy, zz);

					if (block != Blocks.field_150350_a && block != this.leaves && block != BRBlocks.BarnardaCSapling)
					{
						return false;
					}
				}
			}
		}

		// The soil becomes Barnarda C dirt even when it was grass.
		world.func_147465_d(x, y - 1, z, BRBlocks.BarnardaCDirt, 0, this.flags);

		// Four leaf layers run from y + height - 2 to y + height + 1, and the top two shrink by
		// one, so radius 2 gives 5×5, 5×5, 3×3, 3×3. Leaves go only where func_147437_c holds.
		for (int yy = y + height - 2; yy <= y + height + 1; ++yy)
		{
			int r = yy > y + height - 1 ? this.crownRadius - 1 : this.crownRadius;

			for (int xx = x - r; xx <= x + r; ++xx)
			{
				for (int zz = z - r; zz <= z + r; ++zz)
				{
					if (world.func_147437_c(xx, yy, zz))
					{
						world.func_147465_d(xx, yy, zz, this.leaves, this.metaLeaves, this.flags);
					}
				}
			}
		}

		// Logs come last and overwrite leaves placed in the trunk column, whose top reaches into
		// the lower two leaf layers.
		for (int yy = y; yy < y + height; ++yy)
		{
			world.func_147465_d(x, yy, z, this.log, this.metaLog, this.flags);
		}

		return true;
	}
}
