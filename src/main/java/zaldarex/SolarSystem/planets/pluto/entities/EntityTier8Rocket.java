/*
 * Tier 8 rocket entity. Every constructor passes its arguments straight to GSEntityTieredRocket,
 * and the overrides supply tier 8, a fuel tank capacity of 3200, GSItems.Tier8Rocket as its item
 * and Tier8Strings for decoding.
 */
package zaldarex.SolarSystem.planets.pluto.entities;

import zaldarex.SolarSystem.core.coremod.entities.GSEntityTieredRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Strings;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityTier8Rocket extends GSEntityTieredRocket
{
    public EntityTier8Rocket(World par1World)
    {
        super(par1World);
    }

    /**
     * Tier8Rocket.createRocket uses this constructor to place a new rocket at the given
     * coordinates with the given type.
     */
    public EntityTier8Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType)
    {
        super(par1World, par2, par4, par6, rocketType);
    }

    /**
     * Passes the flag b and the cargo stacks through unchanged.
     */
    public EntityTier8Rocket(World par1World, double par2, double par4, double par6, boolean b, IRocketType.EnumRocketType rocketType, ItemStack[] cargoItems)
    {
        super(par1World, par2, par4, par6, b, rocketType, cargoItems);
    }

    @Override
    public int getRocketTier()
    {
        return 8;
    }

    @Override
    public int getFuelTankCapacity()
    {
        return 3200;
    }

    @Override
    protected Item getRocketItem()
    {
        return GSItems.Tier8Rocket;
    }

    @Override
    protected String decode(String encoded)
    {
        return Tier8Strings.decode(encoded);
    }
}
