/*
 * Gives each machine subclass a fixed slot array, a stack limit and an NBT round trip. On save and
 * load, the superclass data goes first, then the subclass hook, then the slot list. readStacks and
 * writeStacks store each non-empty slot as a compound tagged with its index, so empty slots are
 * not written, and reading clears the array before filling it. A player can use the machine only
 * while the tile entity at its coordinates is still this instance and the player is close enough.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A powered overworld machine over its own slots (saved as "Items", after what readMachineData/writeMachineData keep). */
public abstract class TileEntityOverworldMachine extends TileBaseElectricBlockWithInventory implements IInventory
{
	/**
	 * Its length is fixed by the constructor's slots argument, and subclasses index it directly.
	 */
	protected ItemStack[] containingItems;
	private final int stackLimit;

	protected TileEntityOverworldMachine(int slots, int stackLimit)
	{
		this.containingItems = new ItemStack[slots];
		this.stackLimit = stackLimit;
	}

	/**
	 * Does nothing by default; it runs after the superclass has read its data and before the slots
	 * are read.
	 */
	protected void readMachineData(NBTTagCompound nbt)
	{
	}

	protected void writeMachineData(NBTTagCompound nbt)
	{
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.readMachineData(nbt);
		// Type 10 selects the compound entries of the list.
		readStacks(nbt.func_150295_c("Items", 10), this.containingItems);
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		this.writeMachineData(nbt);
		nbt.func_74782_a("Items", writeStacks(this.containingItems));
	}

	static void readStacks(NBTTagList list, ItemStack[] stacks)
	{
		// Clearing first makes a slot that is missing from the list come out empty instead of
		// keeping an old stack.
		for (int i = 0; i < stacks.length; ++i)
			stacks[i] = null;

		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// The & 255 turns the signed byte back into 0..255, so a slot saved as byte -56 reads
			// as 200. Indices past the array length are dropped.
			int slot = tag.func_74771_c("Slot") & 255;

			if (slot < stacks.length)
				stacks[slot] = ItemStack.func_77949_a(tag);
		}
	}

	static NBTTagList writeStacks(ItemStack[] stacks)
	{
		NBTTagList list = new NBTTagList();

		for (int i = 0; i < stacks.length; ++i)
		{
			if (stacks[i] != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				// The cast limits indices to 0..255, which readStacks undoes with & 255.
				tag.func_74774_a("Slot", (byte) i);
				stacks[i].func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}

		return list;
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
		return this.stackLimit;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Measures from the block's centre against 64.0. The first test fails once another tile
		// entity, or none, sits at these coordinates.
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
				&& player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}
}
