/*
 * Tier 7 rocket item. When GSItemTieredRocket calls createRocket, it builds an EntityTier7Rocket
 * at the given position with the requested rocket type. It uses the five-argument constructor,
 * which takes no cargo. Strings are decoded through ProteusStrings.decrypt.
 */
package zaldarex.SolarSystem.moons.proteus.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemTieredRocket;
import zaldarex.SolarSystem.moons.proteus.entities.EntityTier7Rocket;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;

import net.minecraft.world.World;

public class Tier7Rocket extends GSItemTieredRocket
{
	@Override
	protected EntityTieredRocket createRocket(World world, double x, double y, double z, EnumRocketType rocketType)
	{
		return new EntityTier7Rocket(world, x, y, z, rocketType);
	}

	@Override
	protected String decode(String encoded)
	{
		return ProteusStrings.decrypt(encoded);
	}
}
