/*
 * Oberon's biome source. The layered base receives the layers GenLayerOberon builds from the world
 * seed, and getBiomeFor turns the ids those layers produce back into biome objects. Oberon's own
 * id maps straight to BiomeGenBaseOberon.Oberon.
 */
package zaldarex.SolarSystem.moons.oberon.dimension;

import zaldarex.SolarSystem.core.world.gen.WorldChunkManagerLayersGS;
import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeGenBaseOberon;
import zaldarex.SolarSystem.moons.oberon.world.gen.layer.GenLayerOberon;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerOberon extends WorldChunkManagerLayersGS
{
	public WorldChunkManagerOberon(World world)
	{
		super(GenLayerOberon.makeTheWorld(world.func_72905_C()));
	}

	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseOberon.Oberon;
	}

	@Override
	protected BiomeGenBase getBiomeFor(int id)
	{
		BiomeGenBase oberon = this.getBiome();
		// Any other id goes to the vanilla lookup by id in the global biome table.
		return id == oberon.field_76756_M ? oberon : BiomeGenBase.func_150568_d(id);
	}
}
