/*
 * Models a reed block with two states held in metadata: 0 is plain and 1 yields
 * BRItems.BarnardaStrawberry and gives off light. Random ticks on the server grow a column upward
 * and switch blocks to state 1. Activating a state-1 block drops the item and resets it to 0.
 * Every neighbour change runs check, which drops and removes the block when air is beneath it.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.core.registers.fluids.BRFluids;
import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.GSCreativeTabs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BarnardaCBlockReed extends Block implements ITerraformableBlock {
	/**
	 * The length of reed sizes textures, and func_149651_a writes indices 0 and 1, so this array
	 * must keep at least two entries.
	 */
	public static String reed[] = new String[] { ChunkProviderStrings.decrypt(""),
			ChunkProviderStrings.decrypt("") };
	
	protected IIcon textures[] = new IIcon[reed.length];

	public BarnardaCBlockReed() {
		super(Material.field_151585_k);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149672_a(Block.field_149779_h);
		func_149675_a(true);
		float f = 0.2F;
	}

	@Override
	public void func_149651_a(IIconRegister r) {
		super.func_149651_a(r);
		textures[0] = r.func_94245_a(ChunkProviderStrings.decrypt(""));
		textures[1] = r.func_94245_a(ChunkProviderStrings.decrypt(""));
	}

	/**
	 * Only metadata 1 reacts. On the server it spawns one strawberry at the block's corner
	 * coordinates and sets metadata to 0 with flag 2. Both sides return true, while metadata 0
	 * returns false.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer playerIn, int p_149727_6_,
			float p_149727_7_, float p_149727_8_, float p_149727_9_) {
		
		
		if (world.func_72805_g(x, y, z) == 1) {
			EntityItem item = new EntityItem(world, x, y, z, new ItemStack(BRItems.BarnardaStrawberry));
			if (!world.field_72995_K) {
                world.func_72838_d(item);
                world.func_72921_c(x, y, z, 0, 2);
            }

            return true;
		}

		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Out-of-range meta falls back to the first icon, e.g. meta 5 gives textures[0].
		if (meta >= 0 && meta < this.textures.length) {
			return this.textures[meta];
		}

		return this.textures[0];
	}

	/**
	 * Adds one stack per texture index except 1, so only the metadata-0 variant is listed.
	 */
	public void func_149666_a(Item item, CreativeTabs tabs, List array) {
		for (int i = 0; i < this.textures.length; i++) {
			if (i != 1)
				array.add(new ItemStack(item, 1, i));
		}
	}
	
	/**
	 * Returns 0 whatever the input.
	 */
	public int func_149692_a(int p_149692_1_)
    {
        return 0;
    }

	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		ArrayList<ItemStack> ret = super.getDrops(world, x, y, z, metadata, fortune);

		// Metadata 1 or higher adds one strawberry to the default drops.
		if (metadata >= 1) {
			ret.add(new ItemStack(BRItems.BarnardaStrawberry));
		}

		return ret;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase p_149689_5_, ItemStack p_149689_6_) {
		// Writes BlockUnknowWater at the placed position and this block one above, then stores the
		// stack's damage value as metadata at the original position, which now holds the water
		// block.
		world.func_147449_b(x, y, z, BRFluids.BlockUnknowWater);
		world.func_147449_b(x, y + 1, z, this);
		world.func_72921_c(x, y, z, p_149689_6_.func_77960_j(), 3);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		// The box is inset by 1/16 on x and z only: for x = 10 it spans 10.0625 to 10.9375, at
		// full height from y to y + 1.
		float f = 0.0625F;
		return AxisAlignedBB.func_72330_a((double) ((float) x + f), (double) y, (double) ((float) z + f),
				(double) ((float) (x + 1) - f), (double) (y + 1), (double) ((float) (z + 1) - f));
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		// Returning null supplies no collision box for this block.
		return null;
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random) {
		if (!world.field_72995_K) {
			// check runs only when the block below is not BarnardaCReed. If air is below, check
			// removes this block and nothing else in the tick happens.
			if (world.func_147439_a(x, y - 1, z) == BRBlocks.BarnardaCReed || check(world, x, y, z)) {
				if (world.func_147437_c(x, y + 1, z)) {
					int m;

					// count the reed blocks below to limit the height
					for (m = 1; world.func_147439_a(x, y - m, z) == this; ++m)
						;

					// m is one plus the count of this block directly below. With three below, m =
					// 4 and the column grows to five. With four below, m = 5 and growth stops.
					if (m < 5) {
						int l1 = world.func_72805_g(x, y, z);

						// Growth takes two ticks: metadata 0 first becomes 1, and only a block
						// already at 1 places a new reed above.
						if (l1 == 1) {
							world.func_147449_b(x, y + 1, z, this);
						} else {
							world.func_72921_c(x, y, z, 1, 2);
						}
					}
				}

				// Separately from growth, a 1-in-15 roll sets metadata to 1, even when the space
				// above is blocked or the height limit is reached.
				if (random.nextInt(15) == 0) {
					world.func_72921_c(x, y, z, 1, 2);
				}
			}
		}
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z) {
		// Returns true only when y is within 0–255 and the block below has material field_151586_h
		// with metadata 0.
		return y >= 0 && y < 256
				? world.func_147439_a(x, y - 1, z).func_149688_o() == Material.field_151586_h
						&& world.func_72805_g(x, y - 1, z) == 0
				: false;
	}
	
    public boolean func_149742_c(World p_149742_1_, int p_149742_2_, int p_149742_3_, int p_149742_4_)
    {
        Block block = p_149742_1_.func_147439_a(p_149742_2_, p_149742_3_, p_149742_4_);
        // Placement is allowed only where the target position already holds BlockUnknowWater.
        if(block == BRFluids.BlockUnknowWater) 
        {
        	return true;
     	}

        return false;
    }
	

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
		// The result of check is ignored here; the call only matters for removing a block with air
		// beneath it.
		check(world, x, y, z);
	}

	protected final boolean check(World world, int x, int y, int z) {
		// When air is below, the block drops its items for its current metadata, is cleared, and
		// the method returns false. Any other block below returns true.
		if (world.func_147439_a(x, y - 1, z) == Blocks.field_150350_a) {
			this.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
			world.func_147468_f(x, y, z);

			return false;
		}

		return true;
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z) {
		// Light level 8 only in state 1, otherwise 0.
		return world.func_72805_g(x, y, z) == 1 ? 8 : 0;
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return false;
	}

	public boolean func_149662_c() {
		return false;
	}

	public boolean func_149686_d() {
		return false;
	}

	public int func_149645_b() {
		return 1;
	}
}
