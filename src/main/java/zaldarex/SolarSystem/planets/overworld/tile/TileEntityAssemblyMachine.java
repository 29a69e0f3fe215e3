package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.inventory.PersistantInventoryCrafting;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class TileEntityAssemblyMachine extends TileBaseElectricBlockWithInventory implements IInventory
{
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public int processTimeRequired = 200;
	public int processTicks = 0;
	public PersistantInventoryCrafting testCraftMatrix = new PersistantInventoryCrafting();
	public ItemStack producingStack = null;
	private ItemStack[] containingItems = new ItemStack[2];

	public TileEntityAssemblyMachine()
	{
		this.storage.setMaxReceive(100);
		this.storage.setMaxExtract(30);
	}

	public static void addRecipe(ItemStack output, Object... inputs)
	{
		recipes.add(new ShapedOreRecipe(output, inputs));
	}

	public static void addShapelessRecipe(ItemStack output, Object... inputs)
	{
		recipes.add(new ShapelessOreRecipe(output, inputs));
	}

	public void updateInput()
	{
		this.producingStack = null;

		for (IRecipe recipe : recipes)
		{
			if (recipe.matches(this.testCraftMatrix.stackList))
			{
				this.producingStack = recipe.getCraftingResult(this.testCraftMatrix.stackList);
				return;
			}
		}
	}

	private boolean canProduce()
	{
		if (this.producingStack == null)
			return false;

		ItemStack output = this.containingItems[1];

		if (output == null)
			return true;

		return output.func_77969_a(this.producingStack) && ItemStack.func_77970_a(output, this.producingStack)
				&& output.field_77994_a + this.producingStack.field_77994_a <= output.func_77976_d();
	}

	@Override
	public boolean shouldUseEnergy()
	{
		return this.canProduce();
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		if (this.canProduce() && this.hasEnoughEnergyToRun)
		{
			if (++this.processTicks >= this.processTimeRequired)
			{
				this.processTicks = 0;
				this.produce();
			}
		}
		else
		{
			this.processTicks = 0;
		}
	}

	private void produce()
	{
		if (this.containingItems[1] == null)
			this.containingItems[1] = this.producingStack.func_77946_l();
		else
			this.containingItems[1].field_77994_a += this.producingStack.field_77994_a;

		for (int i = 0; i < this.testCraftMatrix.stackList.length; ++i)
		{
			ItemStack stack = this.testCraftMatrix.stackList[i];

			if (stack != null && --stack.field_77994_a <= 0)
				this.testCraftMatrix.stackList[i] = null;
		}

		this.updateInput();
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.processTicks = nbt.func_74762_e("processTicks");
		readStacks(nbt.func_150295_c("Items", 10), this.containingItems);
		readStacks(nbt.func_150295_c("CraftMatrix", 10), this.testCraftMatrix.stackList);
		this.updateInput();
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a("processTicks", this.processTicks);
		nbt.func_74782_a("Items", writeStacks(this.containingItems));
		nbt.func_74782_a("CraftMatrix", writeStacks(this.testCraftMatrix.stackList));
	}

	static void readStacks(NBTTagList list, ItemStack[] stacks)
	{
		for (int i = 0; i < stacks.length; ++i)
			stacks[i] = null;

		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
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
				tag.func_74774_a("Slot", (byte) i);
				stacks[i].func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}

		return list;
	}

	static boolean isUseableBy(TileEntity tile, EntityPlayer player)
	{
		return tile.field_145850_b.func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e) == tile
				&& player.func_70092_e(tile.field_145851_c + 0.5D, tile.field_145848_d + 0.5D, tile.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	protected ItemStack[] getContainingItems()
	{
		return this.containingItems;
	}

	@Override
	public ItemStack getBatteryInSlot()
	{
		return this.containingItems[0];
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
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return isUseableBy(this, player);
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
		return slot == 0 && stack != null && stack.func_77973_b() instanceof IItemElectric;
	}
}
