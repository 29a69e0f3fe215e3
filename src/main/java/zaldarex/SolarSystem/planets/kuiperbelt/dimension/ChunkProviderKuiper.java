package zaldarex.SolarSystem.planets.kuiperbelt.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.kuiperbelt.world.gen.BiomeDecoratorKuiperOre;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderKuiper extends ChunkProviderSpaceCraters
{
	public ChunkProviderKuiper(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		return Lists.newArrayList();
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorKuiperOre();
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration()
	{
		return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
	}

	@Override
	public int getCraterProbability()
	{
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
	protected int getSeaLevel()
	{
		return 70;
	}

	@Override
	protected SpawnListEntry[] getCreatures()
	{
		return new SpawnListEntry[0];
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		SpawnListEntry zombie = new SpawnListEntry(EntityEvolvedZombie.class, 10, 4, 4);
		SpawnListEntry spider = new SpawnListEntry(EntityEvolvedSpider.class, 10, 4, 4);
		return new SpawnListEntry[] { zombie, spider };
	}

	@Override
	protected SpawnListEntry[] getWaterCreatures()
	{
		return new SpawnListEntry[0];
	}

	@Override
	public void onChunkProvide(int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
	}

	@Override
	public void onPopulate(IChunkProvider chunkProvider, int chunkX, int chunkZ)
	{
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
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
		return new BlockMetaPair(Blocks.field_150348_b, (byte) 0);
	}

	@Override
	protected boolean enableBiomeGenBaseBlock()
	{
		return false;
	}
}
