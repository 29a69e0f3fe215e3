/*
 * A four-variant block with metadata 0 to 3, built on BlockMetadataVariants with hardness 1 and
 * resistance 20. It overrides the same three methods as BlockFutureGlass and returns the same
 * values, but it sets no harvest level.
 */
package zaldarex.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFutureGlasses extends BlockMetadataVariants
{
	public static String[] metadata = {
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt("")
	};

	public BlockFutureGlasses()
	{
		super(Material.field_151592_s, metadata, 1.0F, 20.0F, Block.field_149778_k);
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
}
