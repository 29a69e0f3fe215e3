/*
 * Ganymede's cratered terrain. ChunkProviderSpaceCraters does the generation; the overrides here
 * supply the decorator, crater probability, four height modifiers, the monster list and the
 * surface, dirt and stone blocks.
 */
package zaldarex.SolarSystem.moons.ganymede.dimension;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.moons.ganymede.world.gen.BiomeDecoratorGanymedeOre;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

public class ChunkProviderGanymede extends ChunkProviderSpaceCraters
{
	public ChunkProviderGanymede(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// A new decorator is made on each call.
		return new BiomeDecoratorGanymedeOre();
	}

	@Override
	public int getCraterProbability()
	{
		// 250 here against 300 on Io.
		return 250;
	}

	@Override
	public double getHeightModifier()
	{
		return 15;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 25;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 5;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 10;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		// Evolved zombies are the only monster listed.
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
		return new BlockMetaPair(GSBlocks.GanymedeBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.GanymedeBlocks, (byte) 1);
	}

	/**
	 * Stone uses metadata 1, the same as dirt, and the ore veins of BiomeDecoratorGanymedeOre
	 * replace exactly that metadata.
	 */
	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(GSBlocks.GanymedeBlocks, (byte) 1);
	}
}
