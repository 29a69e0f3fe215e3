/*
 * Gives the Bb dimension a single biome: getBiome takes no position and always returns
 * BiomeGenBaseACentauri.ACentauriBb.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

import zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.BiomeGenBaseACentauri;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerACentauri extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseACentauri.ACentauriBb;
	}
}
