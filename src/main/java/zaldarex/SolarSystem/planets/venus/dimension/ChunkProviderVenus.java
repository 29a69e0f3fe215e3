/*
 * Supplies the Venus dimension's terrain settings to the inherited space chunk generator by
 * overriding its hooks. It gives VenusBlocks for the top, filler and stone layers, fixed height
 * modifiers, a sea level of 80, one space biome, an ore decorator and a cave carver. Crater
 * probability is zero, the passive and water spawn lists are empty, and the monster list holds
 * four fire-type mobs. The per-chunk and populate hooks are left empty, so nothing is added to
 * what the base class does.
 */
package zaldarex.SolarSystem.planets.venus.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.mercury.entities.EntityEvolvedBlaze;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSkeleton;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;
import zaldarex.SolarSystem.planets.venus.world.gen.BiomeDecoratorVenusOre;
import zaldarex.SolarSystem.planets.venus.world.gen.MapGenCavesVenus;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderVenus extends ChunkProviderSpaceCraters {

    private List<MapGenBaseMeta> worldGenerators;

    private BiomeGenBase[] biomesForGeneration = getBiomesForGeneration();
    
    private final MapGenCavesVenus caveGenerator = new MapGenCavesVenus();
    
    /**
     * A new list is built on every call, but each list holds the same caveGenerator instance, so
     * all callers share one carver object.
     */
    @Override
    protected List<MapGenBaseMeta> getWorldGenerators() {
        List<MapGenBaseMeta> list = Lists.newArrayList();
        list.add(this.caveGenerator);
        return list;
    }
    
    public ChunkProviderVenus(World par1World, long seed, boolean validMapFeatures) {
        super(par1World, seed, validMapFeatures);

    }

    @Override
    protected BiomeDecoratorSpace getBiomeGenerator()
    {
        return new BiomeDecoratorVenusOre();
    }

    /**
     * The array holds a single biome, GSSpaceDefault, and a fresh array is returned on each call.
     */
    @Override
    protected BiomeGenBase[] getBiomesForGeneration()
    {
        return new BiomeGenBase[] { GSBiomeGenBase.GSSpaceDefault };
    }

    /**
     * Returns 0, so the crater logic of the base class is given a zero chance.
     */
    @Override
    public int getCraterProbability()
    {
        return 0;
    }

    /**
     * No passive creatures spawn here; an empty array is returned rather than null.
     */
    @Override
    protected BiomeGenBase.SpawnListEntry[] getCreatures()
    {
        return new BiomeGenBase.SpawnListEntry[] { };
    }

    @Override
    public double getHeightModifier()
    {
        return 30D;
    }

    /**
     * Each SpawnListEntry takes the entity class, a spawn weight and the minimum and maximum group
     * size. All four use weight 100 and groups of exactly 4, so with equal weights each mob is
     * picked about a quarter of the time.
     */
    @Override
    protected BiomeGenBase.SpawnListEntry[] getMonsters()
    {
    	BiomeGenBase.SpawnListEntry FireZombie = new BiomeGenBase.SpawnListEntry(EntityEvolvedFireSkeleton.class, 100, 4, 4);
    	BiomeGenBase.SpawnListEntry FireCreep = new BiomeGenBase.SpawnListEntry(EntityEvolvedFireCreeper.class, 100, 4, 4);
    	BiomeGenBase.SpawnListEntry FireSpider = new BiomeGenBase.SpawnListEntry(EntityEvolvedFireSpider.class, 100, 4, 4);
    	BiomeGenBase.SpawnListEntry Blaze = new BiomeGenBase.SpawnListEntry(EntityEvolvedBlaze.class, 100, 4, 4);
    	
    	// The order of the array is fire skeleton, fire creeper, fire spider, then the blaze type
    	// from the Mercury package.
    	return new BiomeGenBase.SpawnListEntry[] { FireZombie,FireCreep,FireSpider,Blaze  };

    }

    /**
     * Mountain and small-feature modifiers are both 70, the base height is 30 and the valley
     * modifier is 0.
     */
    @Override
    public double getMountainHeightModifier()
    {
        return 70.0D;
    }

    @Override
    protected int getSeaLevel()
    {
        return 80;
    }

    @Override
    public double getSmallFeatureHeightModifier()
    {
        return 70D;
    }

    @Override
    public double getValleyHeightModifier()
    {
        return 0.0D;
    }

    @Override
    public void onChunkProvide(int chunkX, int chunkZ, Block[] arrayOfIDs, byte[] arrayOfMeta)
    {

    }

    @Override
    public void onPopulate(IChunkProvider par1IChunkProvider, int chunkX, int chunkZ)
    {

    }

    @Override
    public boolean func_73149_a(int i, int j)
    {
        return false;
    }

    @Override
    protected BiomeGenBase.SpawnListEntry[] getWaterCreatures() {
        return new BiomeGenBase.SpawnListEntry[] { };
    }

	@Override
	protected BlockMetaPair getGrassBlock() {
		return new BlockMetaPair(GSBlocks.VenusBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		return new BlockMetaPair(GSBlocks.VenusBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		return new BlockMetaPair(GSBlocks.VenusBlocks, (byte) 1);
	}

	@Override
	protected boolean enableBiomeGenBaseBlock() {
		return false;
	}



}
