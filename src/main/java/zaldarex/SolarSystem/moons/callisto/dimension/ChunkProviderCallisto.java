/*
 * Sets up a crater-style terrain generator for Callisto by overriding the superclass's hooks with
 * fixed choices. These choices are one biome, a cave generator, an ore decorator, a block set
 * taken from the metadata of one shared block, height modifiers, and spawn lists. The constructor
 * builds the cave generator, and getWorldGenerators hands it back to the superclass. The per-chunk
 * and populate callbacks are empty, so all terrain work is left to the superclass and these
 * settings.
 */
package zaldarex.SolarSystem.moons.callisto.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.callisto.world.gen.BiomeDecoratorCallistoOre;
import zaldarex.SolarSystem.moons.callisto.world.gen.MapGenCavesCallisto;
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

public class ChunkProviderCallisto extends ChunkProviderSpaceCraters
{
    private List<MapGenBaseMeta> worldGenerators;
    private BiomeGenBase[] biomesForGeneration;
    private final MapGenCavesCallisto caveGenerator;
    
    @Override
    protected List<MapGenBaseMeta> getWorldGenerators()
    {
     // A new list is built on each call, and the cave generator is its only entry, so callers
     // never share or change one list.
     List<MapGenBaseMeta> list = Lists.newArrayList();
     list.add(this.caveGenerator);
     return list;
    }
    
    public ChunkProviderCallisto(World par1World, long par2, boolean par4)
    {
        super(par1World, par2, par4);
        // The biome array is also kept in a field, holding the same single-biome result that
        // getBiomesForGeneration returns.
        this.biomesForGeneration = this.getBiomesForGeneration();
        this.caveGenerator = new MapGenCavesCallisto();
    }


	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorCallistoOre();
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration()
	{
		// The array has exactly one element, GSSpace, so this generator offers no other biome.
		return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
	}

	@Override
	public int getCraterProbability()
	{
		return 500;
	}

	@Override
	protected SpawnListEntry[] getCreatures()
	{
		// Both this method and getWaterCreatures return empty arrays, so the only spawn entries
		// this class supplies are the monsters.
		return new SpawnListEntry[0];
	}

	@Override
	public double getHeightModifier()
	{
		return 20;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		// Each entry follows the library order of class, weight, minimum group and maximum group.
		// All four mobs share weight 100, so each is equally likely to be picked, and each spawn
		// is a group of exactly four.
		SpawnListEntry spawnlistentry = new SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
        SpawnListEntry spawnlistentry1 = new SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
        SpawnListEntry spawnlistentry2 = new SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
        SpawnListEntry spawnlistentry3 = new SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);

        return new SpawnListEntry[] {spawnlistentry, spawnlistentry1, spawnlistentry2, spawnlistentry3};
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 1D;
	}

	@Override
	protected int getSeaLevel()
	{
		return 70;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 120D;
	}

	@Override
	public double getValleyHeightModifier()
	{	
		return 1D;
	}

	@Override
	public void onChunkProvide(int arg0, int arg1, Block[] arg2, byte[] arg3)
	{
		
	}

	@Override
	public void onPopulate(IChunkProvider arg0, int arg1, int arg2)
	{
		
	}

	@Override
	public boolean func_73149_a(int p_73149_1_, int p_73149_2_)
	{
		return false;
	}

	@Override
	protected SpawnListEntry[] getWaterCreatures()
	{
		return new SpawnListEntry[0];
	}
	
	@Override
	protected BlockMetaPair getGrassBlock() 
	{
		// The surface layer uses metadata 0 of the shared Callisto block. The dirt and stone
		// layers both use metadata 1, so everything below the surface is one block type.
		return new BlockMetaPair(GSBlocks.CallistoBlocks, (byte) 0);
	}
	
	@Override
	protected BlockMetaPair getDirtBlock() 
	{
		return new BlockMetaPair(GSBlocks.CallistoBlocks, (byte) 1);
	}
	
	@Override
	protected BlockMetaPair getStoneBlock() 
	{
		return new BlockMetaPair(GSBlocks.CallistoBlocks, (byte) 1);
	}
	
	@Override
	protected boolean enableBiomeGenBaseBlock()
	{
		return false;
	}
}
