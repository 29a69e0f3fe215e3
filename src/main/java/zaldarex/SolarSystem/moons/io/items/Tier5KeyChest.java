/*
 * Defines a key item whose getTier always returns 5 and which has one subtype per entry of
 * keyTypes. Icon registration fills keyIcons one slot per type, and the icon lookup serves those
 * slots by index, falling back to the superclass beyond them. The creative list gets one stack per
 * type, added through ReflectiveCall, which resolves its target method by name once and invokes it
 * on the list.
 */
package zaldarex.SolarSystem.moons.io.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class Tier5KeyChest extends Item implements IKeyItem
{
    public static String[] keyTypes = new String[] { Tier5KeyChestStringsA.decrypt("") };
    /**
     * Sized to match keyTypes; the registration loop writes one slot per type, so a longer
     * keyTypes would overrun this array.
     */
    public IIcon[] keyIcons = new IIcon[1];
    
	public Tier5KeyChest()
	{
		super();
		this.func_77655_b(Tier5KeyChestStringsA.decrypt(""));
        this.func_77625_d(1);
        this.func_77656_e(0);
        this.func_77627_a(true);
	}
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        int counter = 0;
        for (String type : keyTypes)
        {
            this.keyIcons[counter++] = iconRegister.func_94245_a(Tier5KeyChestStringsB.decrypt(""));
        }
    }
	
	@Override
	public IIcon func_77617_a(int par1) 
	{

		if (this.keyIcons.length > par1) 
		{
			return this.keyIcons[par1];	
		}

		return super.func_77617_a(par1);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		for (int i = 0; i < keyTypes.length; ++i)
		{
			// Each stack carries metadata i, so with one type the list receives a single stack
			// with metadata 0.
			ReflectiveCall.invoke(par3List, new ItemStack(par1, 1, i));
		}
	}

	@Override
	public int getTier(ItemStack arg0) 
	{
		return 5;
	}

	// Invokes a method resolved by name at runtime and caches the lookup
	private static class ReflectiveCall
	{
		/**
		 * Shared by every call; once slot 0 holds a Method, the lookup loop below is skipped.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		static boolean invoke(Object target, Object argument)
		{
			try
			{
				Class owner = null;
				while (cachedMethod[0] == null)
				{
					try
					{
						if (owner == null)
						{
							owner = Class.forName(Tier5KeyChestStringsB.decrypt(""));
						}
						cachedMethod[0] = owner.getMethod(Tier5KeyChestStringsB.decrypt(""),
								Class.forName(Tier5KeyChestStringsB.decrypt("")));
						((Method) cachedMethod[0]).setAccessible(true);
					}
					catch (NoSuchMethodException e)
					{
						// On NoSuchMethodException the search moves up to the superclass and
						// retries; when the chain runs out, the exception is thrown on.
						owner = owner.getSuperclass();
						if (owner == null)
						{
							throw e;
						}
					}
				}
				try
				{
					return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
				}
				catch (InvocationTargetException e)
				{
					// Unwraps the reflective wrapper so callers see the invoked method's own
					// exception.
					throw e.getCause();
				}
			}
			catch (Throwable undeclared)
			{
				throw rethrow(undeclared);
			}
		}

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
		{
			// The unchecked cast lets a checked throwable leave without a throws clause; the
			// RuntimeException return type only lets callers write throw rethrow(...).
			throw (T) thrown;
		}
	}

}
