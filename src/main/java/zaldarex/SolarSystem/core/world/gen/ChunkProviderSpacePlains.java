/*
 * Fixes the crater terrain's answers: height varies by the base noise times 3, plus up to 3 from
 * mountains, while small features and valleys add nothing. A probability of 300 gives about 256 /
 * 300 = 0.85 crater starts per chunk. Monsters are the three evolved kinds plus the evolved
 * enderman.
 */
package zaldarex.SolarSystem.core.world.gen;

import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

/** Low, almost flat crater terrain with rare craters, roamed by the evolved monsters and endermen. */
public abstract class ChunkProviderSpacePlains extends ChunkProviderSpaceCraters
{
	public ChunkProviderSpacePlains(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	public int getCraterProbability()
	{
		return 300;
	}

	@Override
	public double getHeightModifier()
	{
		return 3;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 3.0;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 0;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 0;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		return evolvedMonsters(EntityEvolvedEnderman.class);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return false;
	}
}
