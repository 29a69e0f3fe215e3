package zaldarex.BarnardsSystem.planets.barnardaE.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerBarnardaE extends WorldChunkManagerSpace 
{
    /**
     * Returns the same shared space biome instance on every call.
     */
    @Override
    public BiomeGenBase getBiome() 
    {
        return GSBiomeGenBase.GSSpace;
    }
}
