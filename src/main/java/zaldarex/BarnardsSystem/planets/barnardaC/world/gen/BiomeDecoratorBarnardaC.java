/*
 * Per-chunk decoration: two tree attempts, then four flower attempts, each at a random column
 * offset from the chunk corner.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockDandelions;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.feature.WorldGenBarnardaCTree;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import net.minecraft.world.World;

/**
 * Grows Barnarda C's trees and dandelions on its grass.
 */
public class BiomeDecoratorBarnardaC extends BiomeDecoratorSpaceGS
{
	@Override
	protected void decorate()
	{
		World world = this.getCurrentWorld();

		for (int i = 0; i < 2; ++i)
		{
			// nextInt(16) + 8 gives offsets 8 to 23 from the chunk corner; with chunkX 32 that is
			// x 40 to 55.
			int x = this.chunkX + this.rand.nextInt(16) + 8;
			int z = this.chunkZ + this.rand.nextInt(16) + 8;
			// A new generator per attempt, with crown radius 2, a trunk of 3 to 6 and no
			// notification. The generator may refuse the spot, so a chunk gets 0 to 2 trees.
			new WorldGenBarnardaCTree(2, BRBlocks.BarnardaCLog, BRBlocks.BarnardaCLeaves, 0, 0, false, 3, 4, false).func_76484_a(world, this.rand, x, world.func_72976_f(x, z), z);
		}

		for (int i = 0; i < 4; ++i)
		{
			int x = this.chunkX + this.rand.nextInt(16) + 8;
			int z = this.chunkZ + this.rand.nextInt(16) + 8;
			int y = world.func_72976_f(x, z);

			// Needs the spot at y to pass func_147437_c and Barnarda C grass directly below;
			// otherwise the attempt is dropped.
			if (world.func_147437_c(x, y, z) && world.func_147439_a(x, y - 1, z) == BRBlocks.BarnardaCGrass)
			{
				// One attempt in four places BarnardaCDandelion3 at metadata 0. The rest use
				// BarnardaCDandelions with a random metadata from 0 to length - 1.
				if (this.rand.nextInt(4) == 0)
				{
					world.func_147465_d(x, y, z, BRBlocks.BarnardaCDandelion3, 0, 2);
				}
				else
				{
					world.func_147465_d(x, y, z, BRBlocks.BarnardaCDandelions, this.rand.nextInt(BarnardaCBlockDandelions.metadata.length), 2);
				}
			}
		}
	}
}
