/*
 * Makes a Galacticraft key item of tier 4, with one subtype for each entry of keyTypes. The same
 * index j is used for the icon slot in keyIcons and for the stack metadata listed in
 * func_150895_a, so the two arrays must stay the same length.
 */
package zaldarex.SolarSystem.planets.ceres.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class Tier4KeyChest extends Item implements IKeyItem
{
  /**
   * Only the length of keyTypes is read; it sets how many icons are registered and how many stacks
   * are listed.
   */
  public static String[] keyTypes = new String[] { ItemModuleSmallCanister$ItemBlocksCeres.decryptString("") };
  public IIcon[] keyIcons = new IIcon[1];

  public Tier4KeyChest()
  {
    func_77655_b(ItemModuleSmallCanister$ItemBlocksCeres.decryptString(""));
    func_77625_d(1);
    func_77656_e(0);
    func_77627_a(true);
  }

  @SideOnly(Side.CLIENT)
  public CreativeTabs func_77640_w()
  {
    return GSCreativeTabs.GSItemsTab;
  }

  @SideOnly(Side.CLIENT)
  public void func_94581_a(IIconRegister par1IconRegister)
  {
    // Fills keyIcons in keyTypes order, so a keyTypes longer than keyIcons would overflow the icon
    // array.
    int i = 0;
    for (String iconName : keyTypes){
      this.keyIcons[(i++)] = par1IconRegister.func_94245_a(ItemModuleSmallCanister$ItemBlocksCeres.decryptString(""));
    }
  }

  @Override
  public IIcon func_77617_a(int par1)
  {
    // Any par1 of 1 or more falls back to the parent icon, since keyIcons has one slot.
    if (this.keyIcons.length > par1) {
      return this.keyIcons[par1];
    }
    return super.func_77617_a(par1);
  }

  public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
  {
    // One stack of size 1 per key type, with metadata 0 to keyTypes.length - 1.
    for (int j = 0; j < keyTypes.length; j++)
      par3List.add(new ItemStack(par1, 1, j));
  }

  @Override
  public int getTier(ItemStack key) {
    // Every stack of this item reports tier 4, whatever its metadata.
    return 4;
  }
}
