package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntitySolarPanel extends TileBaseElectricBlockWithInventory implements IInventory
{
	public static final float GJ_PER_TICK = 10;

	public float generatedGJperTick = 0;
	private ItemStack[] containingItems = new ItemStack[1];

	public TileEntitySolarPanel()
	{
		this.storage.setCapacity(20000);
		this.storage.setMaxExtract(50);
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		this.generatedGJperTick = 0;

		if (this.seesSun())
		{
			this.generatedGJperTick = GJ_PER_TICK;

			if (this.field_145850_b.field_73011_w instanceof ISolarLevel)
				this.generatedGJperTick *= ((ISolarLevel) this.field_145850_b.field_73011_w).getSolarEnergyMultiplier();

			this.storage.setEnergyStored(this.getEnergyStoredGC() + this.generatedGJperTick);
		}

		TileEntityStorageModule.charge(this, this.containingItems[0]);
		TileEntityDuraluminumWire.sendEnergy(this, true);
	}

	public boolean seesSun()
	{
		return (this.field_145850_b.field_73011_w == null || !this.field_145850_b.field_73011_w.field_76576_e)
				&& this.field_145850_b.func_72935_r()
				&& this.field_145850_b.func_72937_j(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		TileEntityAssemblyMachine.readStacks(nbt.func_150295_c("Items", 10), this.containingItems);
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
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
		return stack != null && stack.func_77973_b() instanceof IItemElectric;
	}
}
