/*
 * Configures Titan terrain by overriding the hooks of a lake-capable space chunk provider. Stone,
 * dirt and grass come from TitanBlocks metadata 2, 1 and 0. Lakes fill with liquid methane up to
 * level 68, with ice turned off. One default space biome is used, with the Titan ore decorator.
 * Caves come from a single shared MapGenCavesTitan, the only spawns are four evolved hostile mobs,
 * and the per-chunk and populate hooks are left empty.
 */
package zaldarex.SolarSystem.moons.titan.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceLakes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.titan.world.gen.BiomeDecoratorTitanOre;
import zaldarex.SolarSystem.moons.titan.world.gen.MapGenCavesTitan;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderTitan extends ChunkProviderSpaceLakes 
{
	private List<MapGenBaseMeta> worldGenerators;
	/**
	 * The initializer calls the overridden getBiomesForGeneration while the object is still being
	 * built, which works because that override reads no instance fields.
	 */
	private BiomeGenBase[] biomesForGeneration = getBiomesForGeneration();
	/**
	 * Final, so every getWorldGenerators call hands back this same cave generator instead of a new
	 * one.
	 */
	private final MapGenCavesTitan caveGenerator = new MapGenCavesTitan();
	  
	@Override
	protected List<MapGenBaseMeta> getWorldGenerators() {
		
		// A fresh list is built on each call; only its single element, caveGenerator, is shared
		// between calls.
		List<MapGenBaseMeta> generators = Lists.newArrayList();		
	    generators.add(this.caveGenerator);	    
		return generators;
	}
	  
	public ChunkProviderTitan(World par1World, long par2, boolean par4) 
	{
		super(par1World, par2, par4);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorTitanOre();
	}

	@Override
	public double getHeightModifier() 
	{
		return 15.0;
	}

	@Override
	protected BlockMetaPair getGrassBlock() {
		return new BlockMetaPair(GSBlocks.TitanBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		return new BlockMetaPair(GSBlocks.TitanBlocks, (byte) 1);
	}

	@Override
	public void onPopulate(IChunkProvider chunkProvider, int chunkX, int chunkZ) {}

	@Override
	protected boolean enableBiomeGenBaseBlock() {
		return false;
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration() {
		// With one entry in the array, every column gets GSSpaceDefault.
		return new BiomeGenBase[] { GSBiomeGenBase.GSSpaceDefault };
	}

	@Override
	protected SpawnListEntry[] getCreatures() {
		// An empty array rather than null, so there are no passive creatures to pick from.
		return new SpawnListEntry[] {};
	}

	@Override
	protected SpawnListEntry[] getMonsters() {
		// Each entry has weight 100 and a group size of 4 to 4, so with four equal weights each
		// mob is chosen with chance 100/400 = 25% and comes in groups of exactly four.
		SpawnListEntry entry1 = new SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
		SpawnListEntry entry2 = new SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
		SpawnListEntry entry3 = new SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
		SpawnListEntry entry4 = new SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);

		return new SpawnListEntry[] { entry1, entry2, entry3, entry4 };
	}

	@Override
	protected SpawnListEntry[] getWaterCreatures() {
		return new SpawnListEntry[] {};
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ) {
		// Returns false for every chunk coordinate pair.
		return false;
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		return new BlockMetaPair(GSBlocks.TitanBlocks, (byte) 2);
	}

	@Override
	public void onChunkProvider(int chunkX, int chunkZ, Block[] blocks, byte[] metadata) {}

	@Override
	public int getWaterLevel() 
	{
		return 68;
	}
	
	@Override
	public boolean canGenerateWaterBlock() {
		return true;
	}
	
	@Override
	public boolean canGenerateIceBlock() {
		return false;
	}

	@Override
	protected BlockMetaPair getWaterBlock() {
		// Despite the method name, the lake fluid is liquid methane at metadata 0.
		return new BlockMetaPair(GSFluids.BlockLiquidMethane, (byte) 0);
	}


}
