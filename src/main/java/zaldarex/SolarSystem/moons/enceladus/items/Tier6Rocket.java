/*
 * The tier 6 rocket item. When the superclass needs a rocket entity, createRocket supplies an
 * EntityTier6Rocket.
 */
package zaldarex.SolarSystem.moons.enceladus.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemTieredRocket;
import zaldarex.SolarSystem.moons.enceladus.entities.EntityTier6Rocket;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;

import net.minecraft.world.World;

public class Tier6Rocket extends GSItemTieredRocket
{
	/**
	 * Uses the five-argument constructor, so no flag or cargo is passed; the position and rocket
	 * type come from the caller.
	 */
	@Override
	protected EntityTieredRocket createRocket(World world, double x, double y, double z, EnumRocketType rocketType)
	{
		return new EntityTier6Rocket(world, x, y, z, rocketType);
	}

	@Override
	protected String decode(String encoded)
	{
		return StringDecoder.decrypt(encoded);
	}
}
