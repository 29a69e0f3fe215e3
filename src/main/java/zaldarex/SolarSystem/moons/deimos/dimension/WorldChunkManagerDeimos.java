/*
 * BiomeGenBaseDeimos.Deimos is supplied as the one biome of the Deimos WorldChunkManagerSpace.
 */
package zaldarex.SolarSystem.moons.deimos.dimension;

import zaldarex.SolarSystem.moons.deimos.world.gen.BiomeGenBaseDeimos;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerDeimos extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseDeimos.Deimos;
	}
}
