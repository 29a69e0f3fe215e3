/*
 * Builds the tier 1 bench straight on GSContainerRocketBench with Galacticraft's SlotSpecific
 * slots, each of the 20 grid slots given one item: a nose cone, eight heavy plates, four fins, an
 * engine, three Blocks.field_150486_ae slots, a lander module and two small fuel canister modules.
 * Container slots 0 to 20 are the result and grid, 21 to 47 the player's inventory and 48 to 56
 * the hotbar. Each grid change looks up RecipeUtilGS.findMatchingSpaceshipT1Recipe, and
 * shift-click puts at most one item into the grid per call.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class GSContainerSchematicTier1Rocket extends GSContainerRocketBench<InventorySchematicTier1Rocket>
{
	public GSContainerSchematicTier1Rocket(InventoryPlayer par1InventoryPlayer, int par2, int par3, int par4)
	{
		super(par1InventoryPlayer);
		int i;
		// Unlike the larger tiers, the result slot is Galacticraft's own SlotRocketBenchResult,
		// not GSSlotRocketBenchResult.
		this.func_75146_a(new SlotRocketBenchResult(par1InventoryPlayer.field_70458_d, this.craftMatrix, this.craftResult, 0, 142, 97));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 1, 48, 19, new ItemStack(GCItems.partNoseCone)));

		for (i = 0; i < 4; ++i)
		{
			// Plates go in two columns of four at x 39 and 57, with y from 37 to 91.
			this.func_75146_a(new SlotSpecific(this.craftMatrix, 2 + i, 39, 37 + i * 18, new ItemStack(GCItems.heavyPlatingTier1)));
		}

		for (i = 0; i < 4; ++i)
		{
			this.func_75146_a(new SlotSpecific(this.craftMatrix, 6 + i, 57, 37 + i * 18, new ItemStack(GCItems.heavyPlatingTier1)));
		}

		// Grid 10 to 14 form the base: two fins at x 21, the engine at x 48, two fins at x 75.
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 10, 21, 91, new ItemStack(GCItems.partFins)));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 11, 21, 109, new ItemStack(GCItems.partFins)));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 12, 48, 109, new ItemStack(GCItems.rocketEngine)));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 13, 75, 91, new ItemStack(GCItems.partFins)));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 14, 75, 109, new ItemStack(GCItems.partFins)));

		for (i = 0; i < 3; ++i)
		{
			this.func_75146_a(new SlotSpecific(this.craftMatrix, 15 + i, 93 + i * 26, 12, new ItemStack(Blocks.field_150486_ae)));
		}

		this.func_75146_a(new SlotSpecific(this.craftMatrix, 18, 92, 39, new ItemStack(GSItems.ModuleLander)));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 19, 110, 39, new ItemStack(GSItems.ModuleSmallFuelCanister)));
		this.func_75146_a(new SlotSpecific(this.craftMatrix, 20, 128, 39, new ItemStack(GSItems.ModuleSmallFuelCanister)));

		for (i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				// Player slots 9 to 35 become container slots 21 to 47 at y 139, 157 and 175; the
				// hotbar below becomes 48 to 56 at y 197.
				this.func_75146_a(new Slot(par1InventoryPlayer, j + i * 9 + 9, 8 + j * 18, 139 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(par1InventoryPlayer, i, 8 + i * 18, 197));
		}

		// Computes the result once from whatever the grid already holds.
		this.func_75130_a(this.craftMatrix);
	}

	@Override
	protected InventorySchematicTier1Rocket createMatrix()
	{
		// Runs from the craftMatrix field initializer of GSContainerRocketBench, before this
		// constructor's body, so it must not depend on anything set here.
		return new InventorySchematicTier1Rocket(this);
	}

	@Override
	protected ItemStack findRecipe(InventorySchematicTier1Rocket matrix)
	{
		return RecipeUtilGS.findMatchingSpaceshipT1Recipe(matrix);
	}

	/**
	 * Shift-click: from the player's inventory into the first empty bench slot that takes the item,
	 * else between inventory and hotbar; from the bench back to the player.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer par1EntityPlayer, int par2)
	{
		ItemStack itemstack = null;
		Slot slot = (Slot) this.field_75151_b.get(par2);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();

			// Container indices above 20 belong to the player.
			if (par2 > 20)
			{
				boolean placed = false;

				for (int x = 1; x < 21; ++x)
				{
					Slot check = (Slot) this.field_75151_b.get(x);

					if (!check.func_75216_d() && check.func_75214_a(itemstack))
					{
						// Splits one item off the source stack into the first empty grid slot that
						// accepts it; setting the slot goes through
						// GSInventorySchematicRocket.func_70299_a, which recomputes the result.
						// For example, shifting a stack of 5 plates leaves 4 behind and 1 in the
						// first free plate slot.
						ItemStack one = itemstack1.func_77979_a(1);
						check.func_75215_d(one);
						placed = true;
						break;
					}
				}

				if (!placed)
				{
					// If no grid slot takes the item, the main inventory sends it to the hotbar
					// and the hotbar to the main inventory.
					if (par2 < 48)
					{
						if (!this.func_75135_a(itemstack1, 48, 57, false))
						{
							return null;
						}
					}
					else if (!this.func_75135_a(itemstack1, 21, 48, false))
					{
						return null;
					}
				}
			}
			else
			{
				// From the bench, including the result slot, the stack goes anywhere in container
				// slots 21 to 56.
				if (!this.func_75135_a(itemstack1, 21, 57, false))
				{
					return null;
				}

				slot.func_75220_a(itemstack1, itemstack);
			}

			if (itemstack1.field_77994_a == 0)
			{
				slot.func_75215_d((ItemStack) null);
			}
			else
			{
				slot.func_75218_e();
			}

			// An unchanged size means nothing moved, and null tells the caller to stop.
			if (itemstack1.field_77994_a == itemstack.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(par1EntityPlayer, itemstack1);
		}

		return itemstack;
	}
}
