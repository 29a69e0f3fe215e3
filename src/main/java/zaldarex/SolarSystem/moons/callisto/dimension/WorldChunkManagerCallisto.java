/*
 * BiomeGenBaseCallisto.Callisto is supplied as the one biome of Callisto's WorldChunkManagerSpace.
 */
package zaldarex.SolarSystem.moons.callisto.dimension;

import zaldarex.SolarSystem.moons.callisto.world.gen.BiomeGenBaseCallisto;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerCallisto extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseCallisto.Callisto;
	}
}
