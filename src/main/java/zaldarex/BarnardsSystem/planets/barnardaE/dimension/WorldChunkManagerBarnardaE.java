/*
 * Gives the space chunk manager one biome: getBiome returns the static BarnardaE.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.dimension;

import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.BiomeGenBaseBarnardaE;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerBarnardaE extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseBarnardaE.BarnardaE;
	}
}
