package zaldarex.SolarSystem.core.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

/** A world that is all open space (the space stations). */
public class WorldChunkManagerSpaceGS extends WorldChunkManagerSpace
{
	/**
	 * Every position gets the one shared GSSpace instance.
	 */
	@Override
	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}
}
