package zaldarex.SolarSystem.moons.enceladus.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class EnceladusBlockGlowStone extends Block
{
	public EnceladusBlockGlowStone()
	{
		super(Material.field_151592_s);
		this.func_149663_c(StringDecoder.decrypt(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(field_149778_k);
		this.func_149715_a(1.0F);
		this.func_149658_d(StringDecoder.decrypt(""));
	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return GSItems.GlowstoneDusts;
	}

	@Override
	public int func_149692_a(int meta)
	{
		return 2;
	}

	@Override
	public int func_149745_a(Random random)
	{
		return 2 + random.nextInt(3);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
}
