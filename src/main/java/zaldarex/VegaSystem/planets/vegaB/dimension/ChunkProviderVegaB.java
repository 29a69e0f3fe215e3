/*
 * Generates Vega B's terrain by reusing ChunkProviderSpacePlains and only swapping what its
 * protected hooks return. The top layer is VegaBGrunt, while both the filler under it and the
 * stone body are VegaBSubGrunt, so below the surface a column is one block. Each hook builds a
 * fresh BlockMetaPair with metadata 0.
 */
package zaldarex.VegaSystem.planets.vegaB.dimension;

import zaldarex.VegaSystem.core.registers.blocks.VGBlocks;
import zaldarex.VegaSystem.planets.vegaB.world.gen.BiomeDecoratorVegaBOre;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpacePlains;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.world.World;

/**
 * Chunk generator for Vega B, built on the plains terrain generator with planet-specific
 * blocks and decoration.
 */
public class ChunkProviderVegaB extends ChunkProviderSpacePlains
{
	public ChunkProviderVegaB(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// A new decorator is built on each call, and BiomeDecoratorVegaBOre's decorate does
		// nothing, so decoration adds no ores to these chunks.
		return new BiomeDecoratorVegaBOre();
	}

	@Override
	protected BlockMetaPair getGrassBlock() {
		return new BlockMetaPair(VGBlocks.VegaBGrunt, (byte)0);
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		return new BlockMetaPair(VGBlocks.VegaBSubGrunt, (byte)0);
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		return new BlockMetaPair(VGBlocks.VegaBSubGrunt, (byte)0);
	}
}
