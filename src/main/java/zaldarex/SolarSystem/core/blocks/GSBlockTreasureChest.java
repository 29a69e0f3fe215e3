/*
 * Defines an unbreakable, blast-proof chest block whose tile entity class is passed in. Placing it
 * sets a facing from the placer's yaw and lines it up with any neighbouring chest of the same
 * block. Right-clicking a locked chest goes to the tile's key path if the player holds a key of
 * the required tier, and to its no-key path otherwise. An unlocked chest opens on the server as
 * one inventory joined with the chests beside it.
 */
package zaldarex.SolarSystem.core.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;
import micdoodle8.mods.galacticraft.api.item.IKeyable;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** A treasure chest block (T: its chest tile): a key of its tier unlocks it, then it opens like a chest (two side by side make a large one). */
public abstract class GSBlockTreasureChest<T extends TileEntity & IInventory & IKeyable> extends BlockContainer
{
	/**
	 * Used to test and cast the tile at the clicked position; it must be a
	 * GSTileEntityTreasureChest subtype, because isLocked and adjacentChests cast to it.
	 */
	private final Class<T> chestClass;

	protected GSBlockTreasureChest(Class<T> chestClass)
	{
		super(Material.field_151576_e);
		this.chestClass = chestClass;
		this.func_149663_c(this.decode(""));
		// Hardness -1 makes the block unbreakable by mining, and the very large resistance keeps
		// explosions from removing it.
		this.func_149711_c(-1.0F);
		this.func_149752_b(6000000.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d(this.decode(""));
		this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
	}

	protected abstract String decode(String hidden);

	protected boolean isLocked(T chest)
	{
		return ((GSTileEntityTreasureChest<?>) chest).locked;
	}

	protected IInventory[] adjacentChests(T chest)
	{
		GSTileEntityTreasureChest<?> treasure = (GSTileEntityTreasureChest<?>) chest;
		// Refreshes the tile's neighbour fields before they are read; the array order X-neg,
		// X-pos, Z-neg, Z-pos is what the activation code indexes.
		treasure.checkForAdjacentChests();
		return new IInventory[] { treasure.adjacentChestXNeg, treasure.adjacentChestXPos, treasure.adjacentChestZNeg, treasure.adjacentChestZPos };
	}

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		int[] facings = { 2, 5, 3, 4 };
		// Yaw is scaled to quarter turns and rounded, and & 3 keeps negative yaws in range. Yaw 90
		// gives floor(1.5)=1, which is facing 5; yaw -90 gives floor(-0.5)=-1, and -1 & 3 is 3,
		// which is facing 4.
		world.func_72921_c(x, y, z, facings[MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3], 3);
		this.unifyAdjacentChests(world, x, y, z);
	}

	/** Turns the chest and the chests beside it the same way (a pair faces away from the line they stand in). */
	public void unifyAdjacentChests(World world, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		boolean alongX = world.func_147439_a(x - 1, y, z) == this || world.func_147439_a(x + 1, y, z) == this;
		boolean alongZ = world.func_147439_a(x, y, z - 1) == this || world.func_147439_a(x, y, z + 1) == this;

		// A chest with a neighbour along X is forced to facing 3 unless it already faces 2 or 3.
		// One with a neighbour along Z is forced to 5 unless it already faces 4 or 5. A lone chest
		// with facing 0 or 1 gets 3.
		if (alongX && meta != 2 && meta != 3)
		{
			meta = 3;
		}
		else if (alongZ && meta != 4 && meta != 5)
		{
			meta = 5;
		}
		else if (meta < 2)
		{
			meta = 3;
		}

		world.func_72921_c(x, y, z, meta, 3);

		// Each same-block neighbour is given the same facing, so the chests in a row agree.
		for (int[] side : new int[][] { { -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 } })
		{
			if (world.func_147439_a(x + side[0], y, z + side[1]) == this)
			{
				world.func_72921_c(x + side[0], y, z + side[1], meta, 3);
			}
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_147438_o(x, y, z);

		if (!this.chestClass.isInstance(tile))
		{
			return true;
		}

		T chest = this.chestClass.cast(tile);

		if (this.isLocked(chest))
		{
			ItemStack held = player.field_71071_by.func_70448_g();

			if (held != null && held.func_77973_b() instanceof IKeyItem && ((IKeyItem) held.func_77973_b()).getTier(held) == chest.getTierOfKeyRequired())
			{
				chest.onValidKeyActivated(player, held, side);
			}
			else
			{
				chest.onActivatedWithoutKey(player, side);
			}

			return true;
		}

		if (!world.field_72995_K)
		{
			IInventory[] adjacent = this.adjacentChests(chest);
			IInventory inventory = chest;

			// Negative-side neighbours wrap the inventory built so far from the left and
			// positive-side ones from the right. With neighbours on both X sides the slots run
			// X-neg, then this chest, then X-pos.
			if (adjacent[0] != null)
			{
				inventory = new InventoryLargeChest(this.decode(""), adjacent[0], inventory);
			}

			if (adjacent[1] != null)
			{
				inventory = new InventoryLargeChest(this.decode(""), inventory, adjacent[1]);
			}

			if (adjacent[2] != null)
			{
				inventory = new InventoryLargeChest(this.decode(""), adjacent[2], inventory);
			}

			if (adjacent[3] != null)
			{
				inventory = new InventoryLargeChest(this.decode(""), inventory, adjacent[3]);
			}

			player.func_71007_a(inventory);
		}

		return true;
	}
}
