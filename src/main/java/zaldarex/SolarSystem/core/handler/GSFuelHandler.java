/*
 * Reports a burn time of 3200 ticks for GSItems.SulfurVenus and 0, meaning not fuel, for every
 * other stack.
 */
package zaldarex.SolarSystem.core.handler;

import cpw.mods.fml.common.IFuelHandler;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import net.minecraft.item.ItemStack;

public class GSFuelHandler implements IFuelHandler {

	@Override
	public int getBurnTime(ItemStack fuel) {

		if (fuel.func_77973_b() == GSItems.SulfurVenus)
		{
			return 3200;
		}

		return 0;
	}

}
