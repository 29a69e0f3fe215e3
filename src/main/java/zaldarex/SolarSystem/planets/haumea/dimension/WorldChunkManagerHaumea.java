/*
 * Reports the Haumea biome as the one biome for the whole dimension.
 */
package zaldarex.SolarSystem.planets.haumea.dimension;

import zaldarex.SolarSystem.planets.haumea.world.gen.BiomeGenBaseHaumea;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerHaumea extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseHaumea.Haumea;
	}
}
