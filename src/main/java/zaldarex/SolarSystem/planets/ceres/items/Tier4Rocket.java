/*
 * Tier 4 rocket item. When GSItemTieredRocket calls createRocket, it builds an EntityTier4Rocket
 * at the given position with the requested type. It uses the five-argument constructor, which
 * takes no cargo. Strings go through ItemModuleSmallCanister$ItemBlocksCeres.decryptString, the
 * decoder EntityTier4Rocket uses.
 */
package zaldarex.SolarSystem.planets.ceres.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemTieredRocket;
import zaldarex.SolarSystem.planets.ceres.entities.EntityTier4Rocket;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;

import net.minecraft.world.World;

public class Tier4Rocket extends GSItemTieredRocket
{
	@Override
	protected EntityTieredRocket createRocket(World world, double x, double y, double z, EnumRocketType rocketType)
	{
		return new EntityTier4Rocket(world, x, y, z, rocketType);
	}

	@Override
	protected String decode(String encoded)
	{
		return ItemModuleSmallCanister$ItemBlocksCeres.decryptString(encoded);
	}
}
