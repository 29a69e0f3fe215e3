/*
 * Builds Pluto's biome layers. A GenLayerPlutoBiomes base is wrapped in five GenLayerZoom layers
 * and then a GenLayerVoronoiZoom, and both ends of the chain are seeded with the world seed. Layer
 * id 0 maps to BiomeGenBasePluto.Pluto and any other id to Pluto1.
 */
package zaldarex.SolarSystem.planets.pluto.dimension;

import zaldarex.SolarSystem.core.world.gen.WorldChunkManagerLayersGS;
import zaldarex.SolarSystem.planets.pluto.world.gen.BiomeGenBasePluto;
import zaldarex.SolarSystem.planets.pluto.world.gen.layer.GenLayerPlutoBiomes;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;

public class WorldChunkManagerPluto extends WorldChunkManagerLayersGS
{
	public WorldChunkManagerPluto(World world)
	{
		super(makeLayers(world.func_72905_C()));
	}

	private static GenLayer[] makeLayers(long seed)
	{
		GenLayer layer = new GenLayerPlutoBiomes(1L);
		// Each zoom doubles the scale, so five give 32 times; the Voronoi layer then adds four
		// times more.
		for (int i = 0; i < 5; i++)
		{
			layer = new GenLayerZoom(1000L + i, layer);
		}
		GenLayer zoomedBiomes = new GenLayerVoronoiZoom(10L, layer);
		// Both returned layers are seeded here, before the array is handed to the superclass.
		layer.func_75905_a(seed);
		zoomedBiomes.func_75905_a(seed);
		return new GenLayer[] { layer, zoomedBiomes };
	}

	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBasePluto.Pluto;
	}

	@Override
	protected BiomeGenBase getBiomeFor(int id)
	{
		return id == 0 ? BiomeGenBasePluto.Pluto : BiomeGenBasePluto.Pluto1;
	}
}
