/*
 * BiomeGenBaseEnceladus.EnceladusWater is supplied as the one biome of the Enceladus
 * WorldChunkManagerSpace.
 */
package zaldarex.SolarSystem.moons.enceladus.dimension;

import zaldarex.SolarSystem.moons.enceladus.world.gen.BiomeGenBaseEnceladus;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerEnceladus extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseEnceladus.EnceladusWater;
	}
}
