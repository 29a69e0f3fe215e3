/*
 * A single glass block with no variants. The constructor sets its name and texture from decrypted
 * strings, hardness 1 and resistance 20, and a glass sound. The overrides return false, false and,
 * on the client only, 1, and they place the block in the GS blocks tab.
 */
package zaldarex.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class BlockFutureGlass extends Block
{
	public BlockFutureGlass()
	{
		super(Material.field_151592_s);
		this.func_149663_c(StringCipher.decrypt(""));
		// One fixed texture name, unlike the variant blocks that build one icon per metadata.
		this.func_149658_d(StringCipher.decrypt(""));
		this.func_149711_c(1.0F);
		this.func_149752_b(20.0F);
		this.func_149672_a(Block.field_149778_k);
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

	@SideOnly(Side.CLIENT)
	@Override
	public int func_149701_w()
	{
		return 1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
}
