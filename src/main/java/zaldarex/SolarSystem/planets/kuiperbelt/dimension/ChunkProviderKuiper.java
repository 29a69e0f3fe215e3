/*
 * Generates Kuiper belt terrain from the cratered space-terrain base. It supplies the Kuiper ore
 * decorator, shape constants, a zombie-and-spider monster list and the surface blocks. It does not
 * override the world-generator list, so it adds no cave generator of its own.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.dimension;

import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.planets.kuiperbelt.world.gen.BiomeDecoratorKuiperOre;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

public class ChunkProviderKuiper extends ChunkProviderSpaceCraters
{
	public ChunkProviderKuiper(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorKuiperOre();
	}

	@Override
	public int getCraterProbability()
	{
		// 250, the same as Haumea and Makemake; Mercury's 100 differs.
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
		// Both entries have weight 10 and a group size of exactly 4, so the two monster types are
		// equally likely.
		SpawnListEntry zombie = new SpawnListEntry(EntityEvolvedZombie.class, 10, 4, 4);
		SpawnListEntry spider = new SpawnListEntry(EntityEvolvedSpider.class, 10, 4, 4);
		return new SpawnListEntry[] { zombie, spider };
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
		// The top and second layers are both Blocks.field_150403_cj.
		return new BlockMetaPair(Blocks.field_150403_cj, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(Blocks.field_150403_cj, (byte) 0);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		// The stone layer, Blocks.field_150348_b metadata 0, is the only block the Kuiper ore
		// veins replace.
		return new BlockMetaPair(Blocks.field_150348_b, (byte) 0);
	}
}
