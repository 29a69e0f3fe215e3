/*
 * ChunkProviderSpaceCraters is configured for Deimos through its hooks. Ores come from
 * BiomeDecoratorDeimosOre, and crater probability is 100. Height modifiers are 15 for the base, 5
 * for mountains, and 10 for small features and valleys. Evolved zombies are the only monsters, and
 * func_73149_a returns false.
 */
package zaldarex.SolarSystem.moons.deimos.dimension;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.moons.deimos.world.gen.BiomeDecoratorDeimosOre;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

public class ChunkProviderDeimos extends ChunkProviderSpaceCraters
{
	public ChunkProviderDeimos(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// A new decorator is created on each call.
		return new BiomeDecoratorDeimosOre();
	}

	@Override
	public int getCraterProbability()
	{
		return 100;
	}

	@Override
	public double getHeightModifier()
	{
		return 15;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 5;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 10;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 10;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		return evolvedMonsters(EntityEvolvedZombie.class);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
		return new BlockMetaPair(GSBlocks.DeimosBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.DeimosBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		// Stone and dirt share DeimosBlocks metadata 1; only the surface uses metadata 0.
		return new BlockMetaPair(GSBlocks.DeimosBlocks, (byte) 1);
	}
}
