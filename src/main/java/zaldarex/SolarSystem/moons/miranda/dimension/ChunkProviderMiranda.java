/*
 * Miranda's terrain comes from a crater-style space chunk provider configured entirely through
 * overrides. It runs one cave generator built on Miranda blocks, decorates with the Miranda ore
 * decorator and spawns the evolved enderman. Miranda block metadata 0, 1 and 2 serve as grass,
 * dirt and stone, and the crater and height figures are fixed numbers. func_73149_a always returns
 * false.
 */
package zaldarex.SolarSystem.moons.miranda.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;
import zaldarex.SolarSystem.moons.miranda.world.gen.BiomeDecoratorMirandaOre;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

public class ChunkProviderMiranda extends ChunkProviderSpaceCraters
{
	/**
	 * The generator is built once per provider and reused, and the list from getWorldGenerators
	 * holds this same instance.
	 */
	private final MapGenBaseMeta caveGenerator = new GSMapGenCaves(GSBlocks.MirandaBlocks);

	public ChunkProviderMiranda(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		// Each call returns a new list, but it always contains the one shared cave generator.
		List<MapGenBaseMeta> generators = Lists.newArrayList();
		generators.add(this.caveGenerator);
		return generators;
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// Unlike the cave generator, a new decorator object is created on every call.
		return new BiomeDecoratorMirandaOre();
	}

	@Override
	public int getCraterProbability()
	{
		// The crater figure is 200 here, against 120 for Proteus.
		return 200;
	}

	@Override
	public double getHeightModifier()
	{
		return 20;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 30;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 10;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 25;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		return evolvedMonsters(EntityEvolvedEnderman.class);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
		return new BlockMetaPair(GSBlocks.MirandaBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.MirandaBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		// Stone is metadata 2, the same block that the Miranda ore decorator places its veins
		// into.
		return new BlockMetaPair(GSBlocks.MirandaBlocks, (byte) 2);
	}
}
