package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityOxStorageModule extends TileBaseElectricBlockWithInventory implements IInventory
{
	public static final int OXYGEN_PER_TICK = 20;

	public float storedOxygen = 0;
	public float maxOxygen = 60000;
	private ItemStack[] containingItems = new ItemStack[1];

	/** Takes in up to amount of oxygen; returns what it took. */
	public float receiveOxygen(float amount, boolean doReceive)
	{
		float taken = Math.max(0, Math.min(amount, this.maxOxygen - this.storedOxygen));

		if (doReceive)
			this.storedOxygen += taken;

		return taken;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		ItemStack tank = this.containingItems[0];

		if (tank != null && tank.func_77973_b() instanceof ItemOxygenTank)
		{
			int given = Math.min(tank.func_77960_j(), Math.min(OXYGEN_PER_TICK, (int) this.storedOxygen));
			tank.func_77964_b(tank.func_77960_j() - given);
			this.storedOxygen -= given;
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.storedOxygen = Math.min(this.maxOxygen, nbt.func_74760_g("storedOxygen"));
		TileEntityAssemblyMachine.readStacks(nbt.func_150295_c("Items", 10), this.containingItems);
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74776_a("storedOxygen", this.storedOxygen);
		nbt.func_74782_a("Items", TileEntityAssemblyMachine.writeStacks(this.containingItems));
	}

	@Override
	protected ItemStack[] getContainingItems()
	{
		return this.containingItems;
	}

	@Override
	public String func_145825_b()
	{
		return GCCoreUtil.translate(StringCipher.decrypt(""));
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return TileEntityAssemblyMachine.isUseableBy(this, player);
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return stack != null && stack.func_77973_b() instanceof ItemOxygenTank;
	}
}
