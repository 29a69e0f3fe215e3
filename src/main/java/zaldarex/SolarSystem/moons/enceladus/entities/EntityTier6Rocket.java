/*
 * A tier 6 rocket entity that supplies only tier-specific values to GSEntityTieredRocket: tier 6,
 * a tank of 2600, the Tier6Rocket item and StringDecoder for strings. Its three constructors pass
 * their arguments through unchanged, one for each superclass constructor.
 */
package zaldarex.SolarSystem.moons.enceladus.entities;

import zaldarex.SolarSystem.core.coremod.entities.GSEntityTieredRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityTier6Rocket extends GSEntityTieredRocket
{
    public EntityTier6Rocket(World par1World)
    {
        super(par1World);
    }

    public EntityTier6Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType)
    {
        super(par1World, par2, par4, par6, rocketType);
    }

    /**
     * The flag and the cargo stacks are passed on as given, so their meaning lies in the
     * superclass.
     */
    public EntityTier6Rocket(World par1World, double par2, double par4, double par6, boolean b, IRocketType.EnumRocketType rocketType, ItemStack[] cargoItems)
    {
        super(par1World, par2, par4, par6, b, rocketType, cargoItems);
    }

    @Override
    public int getRocketTier()
    {
        return 6;
    }

    @Override
    public int getFuelTankCapacity()
    {
        return 2600;
    }

    /**
     * Tier6Rocket builds this entity in createRocket, so this item and that method must stay
     * paired.
     */
    @Override
    protected Item getRocketItem()
    {
        return GSItems.Tier6Rocket;
    }

    /**
     * Decoding is shared with the other tier 6 classes through StringDecoder.
     */
    @Override
    protected String decode(String encoded)
    {
        return StringDecoder.decrypt(encoded);
    }
}
