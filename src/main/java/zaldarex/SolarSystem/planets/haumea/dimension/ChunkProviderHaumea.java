/*
 * Generates Haumea terrain by filling in the cratered space-terrain base: one cave generator, the
 * Haumea ore decorator, a single biome, shape constants, the monster list and the blocks for the
 * three surface layers. The base class calls these hooks during chunk generation. The cave
 * generator is the only state kept between chunks.
 */
package zaldarex.SolarSystem.planets.haumea.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.planets.haumea.world.gen.BiomeDecoratorHaumeaOre;
import zaldarex.SolarSystem.planets.haumea.world.gen.BiomeGenBaseHaumea;
import zaldarex.SolarSystem.planets.haumea.world.gen.MapGenCavesHaumea;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

public class ChunkProviderHaumea extends ChunkProviderSpaceCraters
{
	/**
	 * One cave generator instance is kept for the provider's lifetime and reused for every chunk.
	 */
	private final MapGenBaseMeta caveGenerator = new MapGenCavesHaumea();

	public ChunkProviderHaumea(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		// A new list is built on each call, but it always holds the same single cave generator.
		List<MapGenBaseMeta> generators = Lists.newArrayList();
		generators.add(this.caveGenerator);
		return generators;
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// A new decorator is returned on each call, so no decoration state carries over between
		// uses.
		return new BiomeDecoratorHaumeaOre();
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration()
	{
		// The only biome offered, and the same one WorldChunkManagerHaumea reports.
		return new BiomeGenBase[] { BiomeGenBaseHaumea.Haumea };
	}

	@Override
	public int getCraterProbability()
	{
		// 250 matches Kuiper and Makemake; Mercury uses 100.
		return 250;
	}

	@Override
	public double getHeightModifier()
	{
		return 10;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 5;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 8;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 10;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		// Endermen from the Pluto package are the only monster type passed to the shared
		// evolvedMonsters helper.
		return evolvedMonsters(EntityEvolvedEnderman.class);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		// Returns false for every chunk coordinate.
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
		// All three layers use HaumeaBlocks metadata 0, so terrain is one block type all the way
		// down. The ice vein generator and the caves both work in that block.
		return new BlockMetaPair(GSBlocks.HaumeaBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.HaumeaBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(GSBlocks.HaumeaBlocks, (byte) 0);
	}
}
