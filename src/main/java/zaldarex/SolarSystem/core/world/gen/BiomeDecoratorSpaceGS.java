package zaldarex.SolarSystem.core.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.world.World;

/** A body's decorator that keeps the world it decorates for the duration of decorate(). */
public abstract class BiomeDecoratorSpaceGS extends BiomeDecoratorSpace
{
	/**
	 * Holds the world from setCurrentWorld until the next call replaces it.
	 */
	private World world;

	@Override
	protected void setCurrentWorld(World world)
	{
		this.world = world;
	}

	@Override
	protected World getCurrentWorld()
	{
		return this.world;
	}
}
