/*
 * Plugs Barnarda C's blocks, fluid, creatures and decorator into ChunkProviderSpaceLakes. The base
 * class calls these overrides to choose what it places. Vanilla stone serves as the stone layer,
 * water generation is switched on with BRFluids.BlockUnknowWater, and ice generation is off.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.dimension;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.core.registers.fluids.BRFluids;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.BiomeDecoratorBarnardaC;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceLakes;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Barnarda C: grass over dirt and stone, hollows filled with its unknown water, trees and
 * dandelions on the grass, crawlers on land and tentacles in the water.
 */
public class ChunkProviderBarnardaC extends ChunkProviderSpaceLakes
{
	public ChunkProviderBarnardaC(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// Returns a new decorator on each call.
		return new BiomeDecoratorBarnardaC();
	}

	@Override
	protected BiomeGenBase[] getChunkBiomes(int chunkX, int chunkZ)
	{
		// Asks the world's chunk manager for the biomes of the 16 by 16 block area that begins at
		// the chunk's corner. For example, chunk (2, -3) covers x 32 to 47 and z -48 to -33.
		return this.worldObj.func_72959_q().func_76933_b(null, chunkX * 16, chunkZ * 16, 16, 16);
	}

	@Override
	public double getHeightModifier()
	{
		return 16;
	}

	@Override
	protected BiomeGenBase.SpawnListEntry[] getMonsters()
	{
		// Crawlers are spawned with weight 100 in groups of 1 to 2.
		return new BiomeGenBase.SpawnListEntry[] { new BiomeGenBase.SpawnListEntry(EntityCrawler.class, 100, 1, 2) };
	}

	@Override
	protected BiomeGenBase.SpawnListEntry[] getWaterCreatures()
	{
		// Tentacles are spawned with weight 100, one at a time.
		return new BiomeGenBase.SpawnListEntry[] { new BiomeGenBase.SpawnListEntry(EntityTentacles.class, 100, 1, 1) };
	}

	@Override
	public boolean func_73149_a(int x, int z)
	{
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
		// The Barnarda C grass and dirt placed here match the soils that the dandelion blocks
		// accept.
		return new BlockMetaPair(BRBlocks.BarnardaCGrass, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(BRBlocks.BarnardaCDirt, (byte) 0);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(Blocks.field_150348_b, (byte) 0);
	}

	@Override
	public int getWaterLevel()
	{
		// The water level of 64 works together with canGenerateWaterBlock returning true and
		// getWaterBlock naming the fluid.
		return 64;
	}

	@Override
	public boolean canGenerateWaterBlock()
	{
		return true;
	}

	@Override
	protected BlockMetaPair getWaterBlock()
	{
		return new BlockMetaPair(BRFluids.BlockUnknowWater, (byte) 0);
	}

	@Override
	public boolean canGenerateIceBlock()
	{
		return false;
	}
}
