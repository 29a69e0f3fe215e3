/*
 * Tier 4 rocket entity, built by filling in the hooks of GSEntityTieredRocket. Its three
 * constructors forward straight to the parent. The overrides report tier 4 and a 2000 fuel tank,
 * and name GSItems.Tier4Rocket as its item. Decoding goes to
 * ItemModuleSmallCanister$ItemBlocksCeres.decryptString, the same method Tier4Rocket uses.
 */
package zaldarex.SolarSystem.planets.ceres.entities;

import zaldarex.SolarSystem.core.coremod.entities.GSEntityTieredRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.ceres.items.ItemModuleSmallCanister$ItemBlocksCeres;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityTier4Rocket extends GSEntityTieredRocket
{
    public EntityTier4Rocket(World par1World)
    {
        super(par1World);
    }

    public EntityTier4Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType)
    {
        super(par1World, par2, par4, par6, rocketType);
    }

    /**
     * Adds a boolean and a cargo array to the five-argument form and forwards both unchanged;
     * Tier4Rocket only uses the five-argument form.
     */
    public EntityTier4Rocket(World par1World, double par2, double par4, double par6, boolean b, IRocketType.EnumRocketType rocketType, ItemStack[] cargoItems)
    {
        super(par1World, par2, par4, par6, b, rocketType, cargoItems);
    }

    @Override
    public int getRocketTier()
    {
        return 4;
    }

    @Override
    public int getFuelTankCapacity()
    {
        // Fuel tank capacity of 2000, against 2900 for the tier 7 rocket.
        return 2000;
    }

    @Override
    protected Item getRocketItem()
    {
        return GSItems.Tier4Rocket;
    }

    @Override
    protected String decode(String encoded)
    {
        return ItemModuleSmallCanister$ItemBlocksCeres.decryptString(encoded);
    }
}
