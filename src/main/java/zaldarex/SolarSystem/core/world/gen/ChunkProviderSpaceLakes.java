/*
 * Raises each column from two seeded noise layers around the water level, laying stone up to its
 * top over one floor block. It then fills the gap up to the water level with the body's liquid,
 * with ice in place of the liquid's top layer where the body allows it.
 */
package zaldarex.SolarSystem.core.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.core.perlin.NoiseModule;
import micdoodle8.mods.galacticraft.core.perlin.generator.Gradient;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * Rolling terrain around the body's water level: the hollows below that level fill with the
 * body's liquid, frozen over at the top where the body makes ice.
 */
public abstract class ChunkProviderSpaceLakes extends ChunkProviderSpaceGS
{
	private final NoiseModule baseNoise;
	private final NoiseModule detailNoise;

	public ChunkProviderSpaceLakes(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		this.baseNoise = new Gradient(this.rand.nextLong(), 4, 0.25F);
		this.detailNoise = new Gradient(this.rand.nextLong(), 2, 0.25F);
		this.baseNoise.setFrequency(0.01F);
		this.detailNoise.setFrequency(0.06F);
	}

	public abstract int getWaterLevel();

	public abstract boolean canGenerateWaterBlock();

	public abstract boolean canGenerateIceBlock();

	protected abstract BlockMetaPair getWaterBlock();

	public void onChunkProvider(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
	}

	@Override
	protected void onChunkGenerated(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		this.onChunkProvider(chunkX, chunkZ, blocks, metadata);
	}

	@Override
	public void generateTerrain(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		BlockMetaPair stone = this.getStoneBlock();
		BlockMetaPair water = this.getWaterBlock();
		int waterLevel = this.getWaterLevel();
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				float worldX = chunkX * 16 + x;
				float worldZ = chunkZ * 16 + z;
				// The 0.3 offset lifts the mean ground above the water: with modifier 10, base
				// noise -0.5 and detail 0 the height is level - 2, leaving one liquid cell and the
				// cell at the level itself.
				double height = waterLevel + this.getHeightModifier() * (0.3D
						+ this.baseNoise.getNoise(worldX, worldZ)
						+ this.detailNoise.getNoise(worldX, worldZ) * 0.25D);
				int top = Math.max(1, Math.min(CHUNK_HEIGHT - 1, (int) height));
				// Reaches the water level even where the ground is lower, and stops at 255 if the
				// level is higher.
				for (int y = 0; y <= Math.max(top, waterLevel) && y < CHUNK_HEIGHT; ++y)
				{
					int index = blockIndex(x, y, z);
					if (y == 0)
					{
						blocks[index] = Blocks.field_150357_h;
					}
					else if (y <= top)
					{
						blocks[index] = stone.getBlock();
						metadata[index] = stone.getMetadata();
					}
					else if (this.canGenerateIceBlock() && y == waterLevel)
					{
						blocks[index] = Blocks.field_150403_cj;
					}
					else if (this.canGenerateWaterBlock())
					{
						blocks[index] = water.getBlock();
						metadata[index] = water.getMetadata();
					}
				}
			}
		}
	}
}
