/*
 * Configures a crater-terrain chunk generator through overridden hooks: one biome, an ore
 * decorator, block choices, height modifiers, sea level and spawn lists. The constructor only
 * forwards to the superclass, and the surface, dirt and stone hooks return blocks from ACBlocks at
 * metadata 0.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

import com.google.common.collect.Lists;

import zaldarex.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.BiomeDecoratorACentauriOre;
import zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.BiomeGenBaseACentauri;
import zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.MapGenCavesACentauri;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSkeleton;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderACentauri extends ChunkProviderSpaceCraters {
	/**
	 * Filled by calling the override below during field initialization, which works because it
	 * reads no instance state.
	 */
	private BiomeGenBase[] biomesForGeneration = getBiomesForGeneration();
	private final MapGenCavesACentauri caveGenerator = new MapGenCavesACentauri();

	@Override
	protected List getWorldGenerators() {
		// A new empty list on each call, so no extra world generators are supplied.
		return Lists.newArrayList();
	}

	public ChunkProviderACentauri(World world, long seed, boolean mapFeaturesEnabled) {
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator() {
		BiomeDecoratorACentauriOre ore = new BiomeDecoratorACentauriOre();

		return ore;
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration() {
		return new BiomeGenBase[] { BiomeGenBaseACentauri.ACentauriBb };
	}

	@Override
	public int getCraterProbability() {
		// Returns the constant 300.
		return 300;
	}

	@Override
	protected SpawnListEntry[] getCreatures() {
		// An empty array, so no passive creatures are listed.
		return new SpawnListEntry[] {};
	}

	@Override
	public double getHeightModifier() {
		return 20;
	}

	@Override
	protected SpawnListEntry[] getMonsters() {
		// Each entry uses weight 100 and a group size of exactly 4.
		SpawnListEntry skeleton = new SpawnListEntry(EntityEvolvedFireSkeleton.class, 100, 4, 4);
		SpawnListEntry creeper = new SpawnListEntry(EntityEvolvedFireCreeper.class, 100, 4, 4);
		SpawnListEntry spider = new SpawnListEntry(EntityEvolvedFireSpider.class, 100, 4, 4);

		return new SpawnListEntry[] { skeleton, creeper, spider};
	}

	@Override
	public double getMountainHeightModifier() {
		return 5;
	}

	@Override
	protected int getSeaLevel() {
	    return 70;
	}

	@Override
	protected SpawnListEntry[] getWaterCreatures() {
		return new SpawnListEntry[] {};
	}

	@Override
	public double getSmallFeatureHeightModifier() {
		return 15;
	}

	@Override
	public double getValleyHeightModifier() {
		return 15;
	}

	@Override
	public void onChunkProvide(int par1, int par2, Block[] idArray, byte[] metaArray) {
	}

	@Override
	public void onPopulate(IChunkProvider chunkProvider, int chunkX, int chunkZ) {
	}

	@Override
	public boolean func_73149_a(int par1, int par2) {
		// Always reports false for any coordinates.
		return false;
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		return new BlockMetaPair(ACBlocks.ACentauriBbSubGrunt, (byte) 0);
	}

	@Override
	protected boolean enableBiomeGenBaseBlock() {
		// Returns false, so the grass, dirt and stone hooks below are not overridden by biome
		// blocks.
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock() {
		return new BlockMetaPair(ACBlocks.ACentauriBbGrunt, (byte) 0);
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		// Same block as the dirt layer, so subsurface and stone layers match.
		return new BlockMetaPair(ACBlocks.ACentauriBbSubGrunt, (byte) 0);
	}
}
