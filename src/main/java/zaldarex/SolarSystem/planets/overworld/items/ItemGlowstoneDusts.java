/*
 * An Item with five metadata variants, all driven by the static names array. That array sets the
 * icon array size and the order of icon registration. It also sets how many stacks the creative
 * listing shows and the suffix of the name built for a stack. Index i in names, in icons and as
 * stack metadata refers to the same variant throughout.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemGlowstoneDusts extends Item
{
	public static String[] names = {StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt("")};
    /**
     * The array is sized from names so that icons[i] matches names[i], and its entries stay null
     * until func_94581_a runs on the client.
     */
    protected IIcon[] icons = new IIcon[names.length];
    
	public ItemGlowstoneDusts()
	{
		super();
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(64);
		this.func_77655_b(StringCipher.decrypt(""));
	}
   
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
      
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister p_94581_1_)
    {
        int i = 0;
        for (String name : ItemGlowstoneDusts.names)
        {
            // The index i advances in step with the names order, so each registered icon lands at
            // the same index as its name.
            this.icons[i++] = p_94581_1_.func_94245_a(StringCipher.decrypt("") + name);
        }
    }
    
    @Override
    public IIcon func_77617_a(int damage)
    {
        // Metadata 0 to 4 selects its own icon, while 5 or more falls through to the superclass
        // result.
        if (icons.length > damage)
        {
            return icons[damage];
        }
        return super.func_77617_a(damage);
    }
    
    @SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public void func_150895_a(Item item2, CreativeTabs par2CreativeTabs, List par3List)
	{
		for (int i = 0; i < ItemGlowstoneDusts.names.length; i++)
		{
			par3List.add(new ItemStack(item2, 1, i));
		}
	}

	@Override
	public String func_77667_c(ItemStack itemStack)
    {
	    // The check uses icons.length, which equals names.length, so metadata such as 7 gets the
	    // fallback string instead of an out-of-range lookup.
	    if (icons.length > itemStack.func_77960_j())
	    {
	        return StringCipher.decrypt("") + ItemGlowstoneDusts.names[itemStack.func_77960_j()];
	    }
	    return StringCipher.decrypt("");
    }

 	@Override
 	public int func_77647_b(int i)
 	{
 	    return i;
 	}
}
