/*
 * Defines an item that stacks to one and is listed in the mod's items tab; using it opens the
 * guide book screen on the client, and the stack always comes back unchanged.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.gui.GuiGuideBook;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGuideBook extends Item
{
	public ItemGuideBook()
	{
		super();
		this.func_77625_d(1);
		this.func_77655_b(StringCipher.decrypt(""));
		this.func_111206_d(StringCipher.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Only the client world has a screen to open; on the server using the book does nothing.
		if (world.field_72995_K)
			FMLClientHandler.instance().getClient().func_147108_a(new GuiGuideBook());

		return stack;
	}
}
