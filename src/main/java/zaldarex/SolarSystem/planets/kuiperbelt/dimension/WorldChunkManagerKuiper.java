/*
 * Reports the Kuiper biome as the one biome for the whole dimension.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.dimension;

import zaldarex.SolarSystem.planets.kuiperbelt.world.gen.BiomeGenBaseKuiper;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerKuiper extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseKuiper.kuiper;
	}
}
