package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import java.util.HashSet;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityStorageModule extends TileBaseElectricBlockWithInventory implements IInventory
{
	public Set<EntityPlayer> playersUsing = new HashSet<EntityPlayer>();
	private ItemStack[] containingItems = new ItemStack[2];

	public TileEntityStorageModule()
	{
		this.storage.setCapacity(500000);
		this.storage.setMaxTransfer(500);
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		charge(this, this.containingItems[0]);
		TileEntityDuraluminumWire.sendEnergy(this, false);
	}

	static void charge(TileBaseUniversalElectrical tile, ItemStack stack)
	{
		if (stack != null && stack.func_77973_b() instanceof IItemElectric)
		{
			float given = ((IItemElectric) stack.func_77973_b()).recharge(stack, tile.storage.extractEnergyGC(tile.storage.getMaxExtract(), true), true);
			tile.storage.extractEnergyGC(given, false);
		}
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
	public ItemStack getBatteryInSlot()
	{
		return this.containingItems[1];
	}

	@Override
	public ForgeDirection getElectricInputDirection()
	{
		return ForgeDirection.UNKNOWN;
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
