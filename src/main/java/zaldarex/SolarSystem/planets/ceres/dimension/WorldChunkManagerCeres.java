/*
 * Gives Ceres its own single biome: getBiome always returns BiomeGenBaseCeres.Ceres.
 */
package zaldarex.SolarSystem.planets.ceres.dimension;

import zaldarex.SolarSystem.planets.ceres.world.gen.BiomeGenBaseCeres;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerCeres extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseCeres.Ceres;
	}
}
