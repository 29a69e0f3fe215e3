/*
 * Builds each column's height from four seeded noise layers around the sea level. It fills the
 * column with the body's stone over a single floor block, then lowers bowls into the top for
 * craters. Each crater's centre and radius come from a random seeded only by the crater's own
 * chunk and a seed drawn once, so a crater spanning several chunks is carved alike from each.
 * Craters are cut before ChunkProviderSpaceGS lays grass and dirt, so the surface layers follow
 * the bowls.
 */
package zaldarex.SolarSystem.core.world.gen;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.core.perlin.NoiseModule;
import micdoodle8.mods.galacticraft.core.perlin.generator.Gradient;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * Rough terrain around the body's sea level (base, mountain, small-feature and valley noise, each
 * scaled by the body's modifier), pitted with bowl-shaped craters.
 */
public abstract class ChunkProviderSpaceCraters extends ChunkProviderSpaceGS
{
	private static final int CRATER_CHUNK_RANGE = 2;
	private static final int MAX_CRATER_RADIUS = 28;

	private final NoiseModule baseNoise;
	private final NoiseModule mountainNoise;
	private final NoiseModule smallFeatureNoise;
	private final NoiseModule valleyNoise;
	private final long craterSeed;

	public ChunkProviderSpaceCraters(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		// The four noise seeds and craterSeed are drawn from rand in this order, just after it is
		// seeded with the world seed, so reordering these lines changes the terrain of every
		// existing seed.
		this.baseNoise = new Gradient(this.rand.nextLong(), 4, 0.25F);
		this.mountainNoise = new Gradient(this.rand.nextLong(), 4, 0.25F);
		this.smallFeatureNoise = new Gradient(this.rand.nextLong(), 2, 0.25F);
		this.valleyNoise = new Gradient(this.rand.nextLong(), 2, 0.25F);
		this.baseNoise.setFrequency(0.01F);
		this.mountainNoise.setFrequency(0.004F);
		this.smallFeatureNoise.setFrequency(0.06F);
		this.valleyNoise.setFrequency(0.006F);
		this.craterSeed = this.rand.nextLong();
	}

	/** One crater starts in about one column of this many; 0 makes none. */
	public abstract int getCraterProbability();

	public abstract double getMountainHeightModifier();

	public abstract double getSmallFeatureHeightModifier();

	public abstract double getValleyHeightModifier();

	protected int getSeaLevel()
	{
		return 70;
	}

	public void onChunkProvide(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
	}

	@Override
	protected void onChunkGenerated(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		this.onChunkProvide(chunkX, chunkZ, blocks, metadata);
	}

	@Override
	public void generateTerrain(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		BlockMetaPair stone = this.getStoneBlock();
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				float worldX = chunkX * 16 + x;
				float worldZ = chunkZ * 16 + z;
				// The valley weight is 1 where the valley noise is zero and falls to 0 once its
				// magnitude reaches 0.25; noise 0.1 gives 1 - 0.4 = 0.6, lowering the column by
				// 0.6 times the valley modifier.
				double valley = Math.max(0.0D, 1.0D - Math.abs(this.valleyNoise.getNoise(worldX, worldZ)) * 4.0D);
				// Mountain noise counts only where positive, so mountains raise the ground but
				// never lower it.
				double height = this.getSeaLevel()
						+ this.baseNoise.getNoise(worldX, worldZ) * this.getHeightModifier()
						+ Math.max(0.0F, this.mountainNoise.getNoise(worldX, worldZ)) * this.getMountainHeightModifier()
						+ this.smallFeatureNoise.getNoise(worldX, worldZ) * this.getSmallFeatureHeightModifier()
						- valley * this.getValleyHeightModifier();
				// Truncating then clamping keeps top in 1..255: a height of -4.7 gives top 1, so a
				// column always keeps its floor block and at least one stone.
				int top = Math.max(1, Math.min(CHUNK_HEIGHT - 1, (int) height));
				for (int y = 0; y <= top; ++y)
				{
					int index = blockIndex(x, y, z);
					if (y == 0)
					{
						blocks[index] = Blocks.field_150357_h;
					}
					else
					{
						blocks[index] = stone.getBlock();
						metadata[index] = stone.getMetadata();
					}
				}
			}
		}
		this.createCraters(chunkX, chunkZ, blocks, metadata);
	}

	/** Carves the craters of this chunk and of the chunks near enough to reach into it. */
	private void createCraters(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		int probability = this.getCraterProbability();
		if (probability <= 0)
		{
			return;
		}
		// Two chunks are enough: a centre three chunks away is at least 33 blocks from this chunk,
		// more than the largest radius of 27.
		for (int cx = chunkX - CRATER_CHUNK_RANGE; cx <= chunkX + CRATER_CHUNK_RANGE; ++cx)
		{
			for (int cz = chunkZ - CRATER_CHUNK_RANGE; cz <= chunkZ + CRATER_CHUNK_RANGE; ++cz)
			{
				// Only the crater's chunk (cx, cz) and craterSeed feed the seed, so that chunk
				// yields the same craters whichever chunk is being built; addition binds tighter
				// than ^, so the sum is XORed with the seed.
				Random craterRand = new Random(cx * 341873128712L + cz * 132897987541L ^ this.craterSeed);
				for (int column = 0; column < 256; ++column)
				{
					if (craterRand.nextInt(probability) == 0)
					{
						// The inner nextInt picks a bound of 1..25 and the outer a value below it,
						// so radii run 3..27 with small ones far more common.
						int radius = 3 + craterRand.nextInt(craterRand.nextInt(MAX_CRATER_RADIUS - 3) + 1);
						// column & 15 and column >> 4 spread the 256 draws over the source chunk's
						// 16x16 columns.
						this.carveCrater(chunkX, chunkZ, blocks, metadata, cx * 16 + (column & 15), cz * 16 + (column >> 4), radius);
					}
				}
			}
		}
	}

	/** Lowers every column of the chunk within the radius into a bowl, deepest (radius / 2) at the centre. */
	private void carveCrater(int chunkX, int chunkZ, Block[] blocks, byte[] metadata, int centerX, int centerZ, int radius)
	{
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				int dx = chunkX * 16 + x - centerX;
				int dz = chunkZ * 16 + z - centerZ;
				int distanceSq = dx * dx + dz * dz;
				if (distanceSq >= radius * radius)
				{
					continue;
				}
				// At the centre the depth is radius / 2; for radius 10, distanceSq 50 gives (1 -
				// 0.5) * 10 / 2 = 2.5, truncated to 2.
				int depth = (int) ((1.0D - (double) distanceSq / (radius * radius)) * radius / 2.0D);
				int y = CHUNK_HEIGHT - 1;
				// Each crater starts from the column's current top, so overlapping craters deepen
				// each other.
				while (y > 0 && blocks[blockIndex(x, y, z)] == null)
				{
					--y;
				}
				// Carving stops above y 1, leaving the floor block and the layer on it.
				for (int i = 0; i < depth && y > 1; ++i, --y)
				{
					blocks[blockIndex(x, y, z)] = null;
					metadata[blockIndex(x, y, z)] = 0;
				}
			}
		}
	}
}
