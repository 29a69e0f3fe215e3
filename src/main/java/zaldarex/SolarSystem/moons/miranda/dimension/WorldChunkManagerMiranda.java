/*
 * Gives Miranda one fixed biome, taken from BiomeGenBaseOberon.Miranda, so Miranda has no layered
 * biome map.
 */
package zaldarex.SolarSystem.moons.miranda.dimension;

import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeGenBaseOberon;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerMiranda extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseOberon.Miranda;
	}
}
