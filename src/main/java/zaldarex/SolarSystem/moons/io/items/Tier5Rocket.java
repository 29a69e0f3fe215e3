/*
 * The tier 5 rocket item. createRocket returns a new tier 5 rocket entity at the given position
 * with the given rocket type, and decode routes the item's strings through Tier5KeyChestStringsA.
 */
package zaldarex.SolarSystem.moons.io.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemTieredRocket;
import zaldarex.SolarSystem.moons.io.entities.EntityTier5Rocket;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;

import net.minecraft.world.World;

public class Tier5Rocket extends GSItemTieredRocket
{
	@Override
	protected EntityTieredRocket createRocket(World world, double x, double y, double z, EnumRocketType rocketType)
	{
		// Position and rocket type go straight into the new entity, so it starts exactly where the
		// caller asked.
		return new EntityTier5Rocket(world, x, y, z, rocketType);
	}

	@Override
	protected String decode(String encoded)
	{
		return Tier5KeyChestStringsA.decrypt(encoded);
	}
}
