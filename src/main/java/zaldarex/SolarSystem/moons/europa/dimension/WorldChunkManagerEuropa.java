/*
 * Names a single biome for Europa: getBiome returns BiomeGenBaseEuropa.Europa.
 */
package zaldarex.SolarSystem.moons.europa.dimension;

import zaldarex.SolarSystem.moons.europa.world.gen.BiomeGenBaseEuropa;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerEuropa extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseEuropa.Europa;
	}
}
