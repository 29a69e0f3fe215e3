/*
 * Keeps an armour piece's charge as the float "electricity" in the stack's NBT, clamped to the
 * subclass's capacity, and copies it into the damage value on every write. recharge and discharge
 * both write through setElectricity, and transferMax caps each move. recharge is also capped by
 * getTransfer, the room left. A stack with no tag reads as empty, and the tier is fixed at 1.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A piece of armour that holds a charge: the charge lives in the stack's NBT, the damage bar shows it
 * (damage 100 = empty, 0 = full).
 */
public abstract class ItemElectricArmor extends ItemArmor implements IItemElectric
{
	/**
	 * Upper bound, in joules, on what one recharge or discharge call moves.
	 */
	public float transferMax = 200;

	public ItemElectricArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		super(material, renderIndex, armorType);
		// Damage range 0–100 that setElectricity maps the charge onto.
		this.func_77656_e(100);
		this.setNoRepair();
	}

	@Override
	public abstract float getMaxElectricityStored(ItemStack itemStack);

	public float getMaxCharge(ItemStack itemStack)
	{
		return this.getMaxElectricityStored(itemStack);
	}

	public boolean isElectricItemEmpty(ItemStack itemStack)
	{
		return this.getElectricityStored(itemStack) <= 0;
	}

	@Override
	public float getElectricityStored(ItemStack itemStack)
	{
		// A stack without a tag compound reads as zero charge.
		return itemStack.func_77978_p() == null ? 0 : itemStack.func_77978_p().func_74760_g("electricity");
	}

	@Override
	public void setElectricity(ItemStack itemStack, float joules)
	{
		// Creates the tag on the first write so the value has somewhere to go.
		if (itemStack.func_77978_p() == null)
			itemStack.func_77982_d(new NBTTagCompound());

		float max = this.getMaxElectricityStored(itemStack);
		float charge = Math.max(0, Math.min(joules, max));
		itemStack.func_77978_p().func_74776_a("electricity", charge);
		// E.g. max 1000 and charge 250 give damage 100 - 25 = 75; a capacity of zero or less shows
		// as drained instead of dividing by it.
		itemStack.func_77964_b(max <= 0 ? 100 : (int) (100 - charge / max * 100));
	}

	@Override
	public float recharge(ItemStack itemStack, float energy, boolean doRecharge)
	{
		// Never negative; e.g. 500 offered with 150 room left and transferMax 200 accepts 150.
		float accepted = Math.max(0, Math.min(Math.min(energy, this.getTransfer(itemStack)), this.transferMax));

		if (doRecharge)
			this.setElectricity(itemStack, this.getElectricityStored(itemStack) + accepted);

		return accepted;
	}

	@Override
	public float discharge(ItemStack itemStack, float energy, boolean doDischarge)
	{
		// E.g. 300 stored, 500 asked and transferMax 200 gives 200.
		float given = Math.max(0, Math.min(Math.min(energy, this.getElectricityStored(itemStack)), this.transferMax));

		if (doDischarge)
			this.setElectricity(itemStack, this.getElectricityStored(itemStack) - given);

		return given;
	}

	@Override
	public float getTransfer(ItemStack itemStack)
	{
		return Math.min(this.transferMax, this.getMaxElectricityStored(itemStack) - this.getElectricityStored(itemStack));
	}

	@Override
	public int getTierGC(ItemStack itemStack)
	{
		return 1;
	}
}
