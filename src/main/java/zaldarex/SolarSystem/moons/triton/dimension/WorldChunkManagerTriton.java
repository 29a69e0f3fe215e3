/*
 * Gives Triton a single biome: getBiome always returns GSBiomeGenBase.GSSpace, not the
 * GSSpaceDefault biome Titan uses.
 */
package zaldarex.SolarSystem.moons.triton.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerTriton extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}
}
