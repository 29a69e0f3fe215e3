/*
 * Item that spawns tier 8 rockets: createRocket builds an EntityTier8Rocket at the given position
 * and type, and the rest of placement comes from GSItemTieredRocket.
 */
package zaldarex.SolarSystem.planets.pluto.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemTieredRocket;
import zaldarex.SolarSystem.planets.pluto.entities.EntityTier8Rocket;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;

import net.minecraft.world.World;

public class Tier8Rocket extends GSItemTieredRocket
{
	@Override
	protected EntityTieredRocket createRocket(World world, double x, double y, double z, EnumRocketType rocketType)
	{
		return new EntityTier8Rocket(world, x, y, z, rocketType);
	}

	@Override
	protected String decode(String encoded)
	{
		return Tier8Strings.decode(encoded);
	}
}
