/*
 * Configures a lake-capable space chunk generator for one dimension by overriding hooks of its
 * superclass. It sets a single biome and three metadata variants of one block for the grass, dirt
 * and stone layers. Water is enabled at level 110 and ice is disabled. It supplies an ore
 * decorator, four hostile spawn types and no passive or water creatures. The per-chunk hooks are
 * empty and no extra map generators are supplied.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceLakes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.haumea.world.gen.MapGenCavesHaumea;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;
import zaldarex.TCetiSystem.core.registers.blocks.TCBlocks;
import zaldarex.TCetiSystem.planets.tcetiE.world.gen.BiomeDecoratorTCetiEOre;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderTCetiE extends ChunkProviderSpaceLakes 
{
    private List<MapGenBaseMeta> worldGenerators;
	
    /**
     * Field initialisers run only after the superclass constructor returns, so this array is still
     * null while super(...) is executing; afterwards it holds the one-element array built by the
     * override below.
     */
    private BiomeGenBase[] biomesForGeneration = getBiomesForGeneration();
	private final  MapGenCavesHaumea caveGenerator = new MapGenCavesHaumea();
	
	@Override
    protected List<MapGenBaseMeta> getWorldGenerators() {
        // A new empty list on every call, so no additional map generators are contributed for this
        // dimension.
        return Lists.newArrayList();
    }
	
    public ChunkProviderTCetiE(World par1World, long par2, boolean par3) {
        super(par1World, par2, par3);
    }
	
    @Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
	 	 // Builds a new decorator instance on each call rather than sharing one.
	 	 return new BiomeDecoratorTCetiEOre();
	}

	@Override
	protected BiomeGenBase[] getBiomesForGeneration() {
		return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
	}
	
	@Override
	protected BiomeGenBase.SpawnListEntry[] getCreatures() {
		return new BiomeGenBase.SpawnListEntry[0];
	}
	
	@Override
    public double getHeightModifier() 
    {
        return 20;
    }

	@Override
    protected BiomeGenBase.SpawnListEntry[] getMonsters()
    {
        // Each entry has weight 100 and a group size fixed at 4 (minimum and maximum both 4); with
        // equal weights, each of the four mob types is equally likely whenever one is picked by
        // weight.
        BiomeGenBase.SpawnListEntry spawnlistentry1 = new BiomeGenBase.SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
        BiomeGenBase.SpawnListEntry spawnlistentry4 = new BiomeGenBase.SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
        BiomeGenBase.SpawnListEntry spawnlistentry2 = new BiomeGenBase.SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
        BiomeGenBase.SpawnListEntry spawnlistentry3 = new BiomeGenBase.SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);
        return new BiomeGenBase.SpawnListEntry[] {spawnlistentry1, spawnlistentry4, spawnlistentry2, spawnlistentry3};
    }

	@Override
    public void onPopulate(IChunkProvider par1IChunkProvider, int par2, int par3) { 	
    }

	@Override
    public boolean func_73149_a(int par2, int par3) {
        return false;
    }

	@Override
	protected BiomeGenBase.SpawnListEntry[] getWaterCreatures() {
		return new BiomeGenBase.SpawnListEntry[0];
	}

	@Override
	protected BlockMetaPair getGrassBlock() {
		// Grass, dirt and stone are metadata 0, 1 and 2 of the same block, so swapping these
		// values changes which variant fills each layer.
		return new BlockMetaPair(TCBlocks.TCetiEBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		return new BlockMetaPair(TCBlocks.TCetiEBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		return new BlockMetaPair(TCBlocks.TCetiEBlocks, (byte) 2);
	}

	@Override
	protected boolean enableBiomeGenBaseBlock() {
		return false;
	}

	@Override
	public void onChunkProvider(int chunkX, int chunkZ,Block[] blocks,byte[] metadata)
	{
	
	}

	@Override
	public int getWaterLevel() {
		return 110;
	}

	@Override
	public boolean canGenerateWaterBlock() {
		return true;
	}

	@Override
	protected BlockMetaPair getWaterBlock() {
		// The liquid is metadata 0 of the vanilla block referenced as field_150355_j, at the level
		// given by getWaterLevel.
		return new BlockMetaPair(Blocks.field_150355_j, (byte) 0);
	}

	@Override
	public boolean canGenerateIceBlock() {
		return false;
	}
}
