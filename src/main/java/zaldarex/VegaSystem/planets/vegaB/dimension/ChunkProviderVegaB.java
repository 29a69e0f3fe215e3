package zaldarex.VegaSystem.planets.vegaB.dimension;

import com.google.common.collect.Lists;

import zaldarex.VegaSystem.core.registers.blocks.VGBlocks;
import zaldarex.VegaSystem.planets.vegaB.world.gen.BiomeDecoratorVegaBOre;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Chunk generator for Vega B, built on the crater terrain generator with planet-specific
 * blocks, decoration and spawn lists.
 */
public class ChunkProviderVegaB extends ChunkProviderSpaceCraters
{
	@Override
    protected List getWorldGenerators(){
		return Lists.newArrayList();
    }

	public ChunkProviderVegaB(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorVegaBOre();
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration() 
	{
		return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
	}

	@Override
	public int getCraterProbability() 
	{
		return 300;
	}

	@Override
	protected SpawnListEntry[] getCreatures() 
	{
		return new SpawnListEntry[0];
	}

	@Override
	public double getHeightModifier() 
	{
		return 3;
	}

	@Override
	protected SpawnListEntry[] getMonsters() 
	{
		BiomeGenBase.SpawnListEntry skeleton = new BiomeGenBase.SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
		BiomeGenBase.SpawnListEntry creeper = new BiomeGenBase.SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
	 	BiomeGenBase.SpawnListEntry spider = new BiomeGenBase.SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
	 	BiomeGenBase.SpawnListEntry enderman = new BiomeGenBase.SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);
	 	return new BiomeGenBase.SpawnListEntry[] { skeleton, creeper, spider, enderman };
	}

	@Override
	public double getMountainHeightModifier() 
	{
		return 3.0;
	}

	@Override
	protected int getSeaLevel() 
	{
		return 70;
	}

	@Override
	public double getSmallFeatureHeightModifier() 
	{
		return 0;
	}

	@Override
	public double getValleyHeightModifier() 
	{
		return 0;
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
	public boolean func_73149_a(int x, int z) 
	{
		return false;
	}	
	
	@Override
	protected SpawnListEntry[] getWaterCreatures() {
		return new SpawnListEntry[0];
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
	
	@Override
	protected boolean enableBiomeGenBaseBlock() {
		return false;
	}

}
