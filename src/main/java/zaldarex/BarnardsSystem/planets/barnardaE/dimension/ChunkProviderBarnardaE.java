/*
 * Overrides five hooks of ChunkProviderSpacePlains, each building a new object per call. The
 * terrain blocks are two BRBlocks entries at metadata 0.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.dimension;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.BiomeDecoratorBarnardaEOre;
import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.BiomeGenBaseBarnardaE;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpacePlains;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Chunk generator for Barnarda E, built on the plains terrain generator with planet-specific
 * blocks and ore decoration.
 */
public class ChunkProviderBarnardaE extends ChunkProviderSpacePlains
{
	public ChunkProviderBarnardaE(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// A new decorator per call, so its lazily built ore generators are built again for each
		// instance.
		return new BiomeDecoratorBarnardaEOre();
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration()
	{
		// A one-biome list, so terrain generation sees only BarnardaE.
		return new BiomeGenBase[] { BiomeGenBaseBarnardaE.BarnardaE };
	}

	@Override
	protected BlockMetaPair getGrassBlock() {
		return new BlockMetaPair(BRBlocks.BarnardaEGrunt, (byte)0);
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		// The dirt and stone layers both use BarnardaESubGrunt, the block that the ore veins of
		// BiomeDecoratorBarnardaEOre replace.
		return new BlockMetaPair(BRBlocks.BarnardaESubGrunt, (byte)0);
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		return new BlockMetaPair(BRBlocks.BarnardaESubGrunt, (byte)0);
	}
}
