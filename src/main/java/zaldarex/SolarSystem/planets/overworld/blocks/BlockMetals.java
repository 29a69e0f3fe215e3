/*
 * The second ten-variant metal block, with metadata 0 to 9, hardness 5, resistance 10 and harvest
 * level 2.
 */
package zaldarex.SolarSystem.planets.overworld.blocks;

import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockMetals extends BlockMetadataVariants
{
	/**
	 * Index i is metadata i for both icon and creative stack, so reordering this array changes
	 * which variant existing blocks show.
	 */
	public static String[] metadata = {
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt("")
	};

	public BlockMetals()
	{
		super(Material.field_151573_f, metadata, 5.0F, 10.0F, Block.field_149769_e);
		this.setHarvestLevel(StringCipher.decrypt(""), 2);
	}
}
