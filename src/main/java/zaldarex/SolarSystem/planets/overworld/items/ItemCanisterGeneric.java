package zaldarex.SolarSystem.planets.overworld.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A canister of one fluid: its damage counts the room left (1 = full with 1000 mB, 1001 = empty).
 */
public class ItemCanisterGeneric extends Item
{
	public static final int EMPTY = 1001;

	private String allowedFluid = null;

	public ItemCanisterGeneric(String assetName)
	{
		super();
		// A max damage of 1001 lets damage run from 1 (1000 mB, full) to 1001 (empty).
		this.func_77656_e(EMPTY);
		this.func_77625_d(1);
		this.func_77655_b(assetName);
		this.setNoRepair();
	}

	public void setAllowedFluid(String name)
	{
		this.allowedFluid = name;
	}

	/** The millibuckets of fluid in the canister. */
	public int getFluidAmount(ItemStack stack)
	{
		// The amount is 1001 minus damage, so damage 901 holds 100 mB.
		return EMPTY - stack.func_77960_j();
	}

	/** Takes up to amount out of the canister (only if doDrain); returns what it gives. */
	public int drain(ItemStack stack, int amount, boolean doDrain)
	{
		// The amount is clamped to what is held: asking 300 at 100 mB gives 100, and a negative
		// ask gives 0.
		int given = Math.max(0, Math.min(amount, this.getFluidAmount(stack)));

		if (doDrain)
			stack.func_77964_b(stack.func_77960_j() + given);

		return given;
	}
}
