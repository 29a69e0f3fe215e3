package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityGravitationModule extends TileBaseElectricBlockWithInventory implements IInventory
{
	public static final int RANGE = 8;

	public static boolean check = false;
	private ItemStack[] containingItems = new ItemStack[1];

	public TileEntityGravitationModule()
	{
		this.storage.setMaxReceive(100);
		this.storage.setMaxExtract(20);
	}

	@Override
	public boolean shouldUseEnergy()
	{
		return true;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		check = this.hasEnoughEnergyToRun;

		if (this.field_145850_b.field_72995_K || !this.hasEnoughEnergyToRun || !(this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider))
			return;

		float gravity = ((IGalacticraftWorldProvider) this.field_145850_b.field_73011_w).getGravity();
		AxisAlignedBB area = AxisAlignedBB.func_72330_a(this.field_145851_c - RANGE, this.field_145848_d - RANGE, this.field_145849_e - RANGE,
				this.field_145851_c + RANGE + 1, this.field_145848_d + RANGE + 1, this.field_145849_e + RANGE + 1);

		for (Object entity : (List) this.field_145850_b.func_72872_a(EntityLivingBase.class, area))
			((EntityLivingBase) entity).field_70181_x -= gravity;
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
