/*
 * Potion effect whose tick test and per-tick action do anything only when this instance's
 * field_76415_H equals that of GSPotions.radiation. On the ticks it selects, it passes
 * DamageSourceGC.thermal and 1.0F to the entity's func_70097_a. func_76392_e builds a
 * ResourceLocation from RadiationCipher2.decrypt output and returns 0.
 */
package zaldarex.SolarSystem.core.potions;

import zaldarex.SolarSystem.core.registers.potions.GSPotions;

import micdoodle8.mods.galacticraft.core.util.DamageSourceGC;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class Radiation extends Potion
{

    public Radiation(int id, boolean isBadEffect, int liquidColor)
    {
    	super(id, isBadEffect, liquidColor);
        this.func_76399_b(1, 0);
    }

    @Override
    public int func_76392_e()
    {
        // The first call makes RadiationCipher2 build its key tables; later calls reuse them.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(RadiationCipher2.decrypt("")));
        return 0;
    }

    /**
     * Returns true if the effect should be applied on this tick; the interval
     * shrinks as the amplifier grows.
     */
    @Override
	public boolean func_76397_a(int duration, int amplifier)
    {
    	if (this.field_76415_H == GSPotions.radiation.field_76415_H)
        {
            // The rate starts at every 20 ticks and halves with each amplifier level: amplifier 0
            // fires every 20 ticks, 2 fires every 5, and 5 shifts the value to 0, so the else
            // branch fires every tick.
            int interval = 20 >> amplifier;

            if (interval > 0)
                return duration % interval == 0;
            else
                return true;
        }
    	else
    		return false;
    }

    @Override
	public void func_76394_a(EntityLivingBase entityLiving, int amplifier)
    {
    	if (this.field_76415_H == GSPotions.radiation.field_76415_H)
    		entityLiving.func_70097_a(DamageSourceGC.thermal, 1.0F);
    }

}
