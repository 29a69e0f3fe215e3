/*
 * Creates the radiation potion once at start-up and keeps it in a static field, which is null
 * until initialize runs.
 */
package zaldarex.SolarSystem.core.registers.potions;

import zaldarex.SolarSystem.core.potions.Radiation;
import zaldarex.SolarSystem.core.registers.fluids.EncodedStringsB;

import net.minecraft.potion.Potion;

public class GSPotions
{
	public static Potion radiation;

	public static void initialize()
	{
		radiation = new Radiation(24, true, 5969458).func_76390_b(EncodedStringsB.decode(""));
	}
}
