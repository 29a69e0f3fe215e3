/*
 * Phobos has one fixed biome, the shared GSSpace biome, rather than a biome of its own.
 */
package zaldarex.SolarSystem.moons.phobos.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerPhobos extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}
}
