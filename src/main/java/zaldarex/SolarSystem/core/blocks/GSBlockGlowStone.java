/*
 * Defines a glowing glass-material block with full light level and hardness 1 that drops two to
 * four of the GlowstoneDusts item, using the metadata given to the constructor.
 */
package zaldarex.SolarSystem.core.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/** A body's glowstone: it drops two to four of its glowstone dusts (the GlowstoneDusts metadata it is given). */
public abstract class GSBlockGlowStone extends Block
{
	/**
	 * Metadata of the GlowstoneDusts item this block drops; every drop uses it, whatever the
	 * block's own metadata is.
	 */
	private final int dustMeta;

	protected GSBlockGlowStone(int dustMeta)
	{
		super(Material.field_151592_s);
		this.dustMeta = dustMeta;
		this.func_149663_c(this.decode(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(field_149778_k);
		this.func_149715_a(1.0F);
		this.func_149658_d(this.decode(""));
	}

	protected abstract String decode(String hidden);

	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return GSItems.GlowstoneDusts;
	}

	@Override
	public int func_149692_a(int meta)
	{
		return this.dustMeta;
	}

	@Override
	public int func_149745_a(Random random)
	{
		// nextInt(3) gives 0 to 2, so each break yields 2 to 4 dusts.
		return 2 + random.nextInt(3);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
}
