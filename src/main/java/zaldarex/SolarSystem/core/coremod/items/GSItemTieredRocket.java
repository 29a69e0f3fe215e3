/*
 * Rocket items whose damage value indexes EnumRocketType.values(). Using one on a full landing pad
 * with metadata 0, on the server, spawns the subclass's rocket entity centred on the pad, fills
 * its tank, and uses up the item unless the player is in creative mode. The creative list holds
 * one stack per rocket type, and the tooltip shows the type's translated tooltip.
 */
package zaldarex.SolarSystem.core.coremod.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

/** A rocket item of this mod: placed on a full launch pad it sets up its tier's rocket with the fuel it carries. */
public abstract class GSItemTieredRocket extends Item
{
	public GSItemTieredRocket()
	{
		super();
		this.func_77656_e(0);
		// Subtypes on, since the damage value selects the rocket type rather than wear.
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.func_77655_b(this.decode(""));
		this.func_111206_d(this.decode(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	/**
	 * Sets the rocket up on the launch pad that was clicked, with the fuel the item carries.
	 */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// On the client, or on any block other than landingPadFull with metadata 0, nothing is
		// placed and false is returned.
		if (world.field_72995_K || world.func_147439_a(x, y, z) != GCBlocks.landingPadFull || world.func_72805_g(x, y, z) != 0)
		{
			return false;
		}

		// The rocket starts at the block centre, slightly above its base: a pad at (10, 64, -3)
		// gives (10.5, 64.4, -2.5).
		EntityTieredRocket rocket = this.createRocket(world, x + 0.5D, y + 0.4D, z + 0.5D, EnumRocketType.values()[stack.func_77960_j()]);
		// Lifts the rocket by its own pad offset before it is added to the world.
		rocket.func_70107_b(rocket.field_70165_t, rocket.field_70163_u + rocket.getOnPadYOffset(), rocket.field_70161_v);
		world.func_72838_d(rocket);

		// A pre-fuelled type starts with a full tank; otherwise it gets the amount stored under
		// RocketFuel in the item's NBT, or stays empty if there is none.
		if (rocket.getType().getPreFueled())
		{
			rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, rocket.getFuelTankCapacity()), true);
		}
		else if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("RocketFuel"))
		{
			rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, stack.func_77978_p().func_74762_e("RocketFuel")), true);
		}

		// Creative players keep the item.
		if (!player.field_71075_bZ.field_75098_d)
		{
			--stack.field_77994_a;
		}

		return true;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		for (int i = 0; i < EnumRocketType.values().length; ++i)
		{
			// Damage i matches EnumRocketType.values()[i], the index the tooltip and placement
			// read back.
			par3List.add(new ItemStack(par1, 1, i));
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		EnumRocketType type = EnumRocketType.values()[par1ItemStack.func_77960_j()];

		// Types with an empty tooltip add no line.
		if (!type.getTooltip().isEmpty())
		{
			par3List.add(GCCoreUtil.translate(type.getTooltip()));
		}
	}

	protected abstract EntityTieredRocket createRocket(World world, double x, double y, double z, EnumRocketType rocketType);

	protected abstract String decode(String encoded);
}
