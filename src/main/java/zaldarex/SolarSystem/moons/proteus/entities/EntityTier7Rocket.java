/*
 * Tier 7 rocket entity, built by filling in the hooks of GSEntityTieredRocket. Each of its three
 * constructors passes its arguments straight to the parent. The overrides report tier 7 and a fuel
 * tank of 2900. They name GSItems.Tier7Rocket as its item and decode strings through
 * ProteusStrings.decrypt.
 */
package zaldarex.SolarSystem.moons.proteus.entities;

import zaldarex.SolarSystem.core.coremod.entities.GSEntityTieredRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityTier7Rocket extends GSEntityTieredRocket
{
    public EntityTier7Rocket(World par1World)
    {
        super(par1World);
    }

    public EntityTier7Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType)
    {
        super(par1World, par2, par4, par6, rocketType);
    }

    /**
     * Takes the same arguments as the five-argument form plus a boolean and a cargo array, all
     * forwarded unchanged; Tier7Rocket only uses the five-argument form.
     */
    public EntityTier7Rocket(World par1World, double par2, double par4, double par6, boolean b, IRocketType.EnumRocketType rocketType, ItemStack[] cargoItems)
    {
        super(par1World, par2, par4, par6, b, rocketType, cargoItems);
    }

    @Override
    public int getRocketTier()
    {
        return 7;
    }

    @Override
    public int getFuelTankCapacity()
    {
        // Fuel tank capacity of 2900, against 2000 for the tier 4 rocket.
        return 2900;
    }

    @Override
    protected Item getRocketItem()
    {
        return GSItems.Tier7Rocket;
    }

    @Override
    protected String decode(String encoded)
    {
        return ProteusStrings.decrypt(encoded);
    }
}
