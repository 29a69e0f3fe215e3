/*
 * Reports the Makemake biome as the one biome for the whole dimension.
 */
package zaldarex.SolarSystem.planets.makemake.dimension;

import zaldarex.SolarSystem.planets.makemake.world.gen.BiomeGenBaseMakemake;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerMakemake extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseMakemake.Makemake;
	}
}
