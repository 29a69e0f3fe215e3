/*
 * Checks Haumea's world. Setup builds GSBlocks if needed and runs SolarSystemPlanets.init. One
 * test generates a chunk through the provider the host creates for Haumea's dimension id and
 * compares it with that provider's biome data. Another runs Haumea's cave carver on hand-built
 * block arrays. SEED fixes both, so their results repeat.
 */
package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.haumea.world.gen.MapGenCavesHaumea;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;

import org.junit.BeforeClass;
import org.junit.Test;

/** Haumea's world as SolarSystemPlanets registers it and the host makes it from the registered class. */
public class OuterBodiesWorldsTest
{
	private static final long SEED = 42L;

	@BeforeClass
	public static void start() throws Throwable
	{
		if (GSBlocks.HaumeaBlocks == null)
		{
			GSBlocks.initialize();
		}
		CoreTestSetup.stopAtHiddenName(SolarSystemPlanets::init);
	}

	@Test
	public void craterChunkIsMadeOfTheBodysBlocksAndCarriesItsBiome()
	{
		WorldProvider provider = DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDHaumea);
		// The new World is discarded: building it around provider is what readies the provider for
		// the calls below.
		new World(provider, SEED);
		// Chunk 3,-2 covers block x 48 to 63 and z -32 to -17, which is why the biome query starts
		// at 48, -32 and spans 16 by 16.
		Chunk chunk = provider.func_76555_c().func_73154_d(3, -2);
		BiomeGenBase[] biomes = provider.field_76578_c.func_76933_b(null, 48, -32, 16, 16);
		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				assertSame(Blocks.field_150357_h, chunk.func_150810_a(x, 0, z));
				assertSame(GSBlocks.HaumeaBlocks, chunk.func_150810_a(x, 1, z));
				// Both arrays are indexed x + z * 16. The chunk's stored byte is masked with 255
				// because Java bytes are signed, so ids above 127 still compare equal.
				assertEquals(biomes[x + z * 16].field_76756_M, chunk.func_76605_m()[x + z * 16] & 255);
			}
		}
	}

	@Test
	public void haumeaCavesLeaveLiquidsAlone()
	{
		World world = new World(null, SEED);
		int carved = 0;
		for (int chunkX = 0; chunkX < 6; chunkX++)
		{
			// 65536 = 256 columns of 256 entries each, addressed as column * 256 + y; a fresh
			// array per chunk keeps each run independent.
			Block[] blocks = new Block[65536];
			byte[] metadata = new byte[65536];
			for (int column = 0; column < 256; column++)
			{
				for (int y = 1; y < 80; y++)
				{
					// y 1 to 29 is Haumea stone and y 30 to 79 is the liquid
					// Blocks.field_150355_j, while y 0 and y 80 and above stay null.
					blocks[column * 256 + y] = y < 30 ? GSBlocks.HaumeaBlocks : Blocks.field_150355_j;
				}
			}
			new MapGenCavesHaumea().generate(null, world, chunkX, 0, blocks, metadata);
			for (int column = 0; column < 256; column++)
			{
				for (int y = 1; y < 80; y++)
				{
					Block block = blocks[column * 256 + y];
					// Above y 30 every entry must still be the liquid. Below it, any entry that is
					// no longer stone must be null, and each one counts as carved.
					if (y >= 30)
					{
						assertSame(Blocks.field_150355_j, block);
					}
					else if (block != GSBlocks.HaumeaBlocks)
					{
						assertNull(block);
						carved++;
					}
				}
			}
		}
		// At least one block must be carved across the six chunks along x, so the liquid check
		// cannot pass by the carver doing nothing.
		assertTrue(carved > 0);
	}
}
