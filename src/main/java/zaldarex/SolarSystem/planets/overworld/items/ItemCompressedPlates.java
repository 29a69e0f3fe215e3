/*
 * Defines an Item subclass with one variant per entry of names, and every one of its strings comes
 * from StringCipher.decrypt. The icon registration, icon lookup, list-filling and string-building
 * methods all index by position in names, so names and icons must keep the same length and order.
 * Calls whose target is the list or a StringBuilder go through ReflectionHelper. That helper finds
 * each target method by a decrypted name on first use and reuses the cached Method afterward.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemCompressedPlates extends Item 
{
	/**
	 * Ten entries, each decrypted once when the class initializes; an entry's position is the
	 * index used for its icon, its creative-tab stack and its built string.
	 */
	public static String[] names = { StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), };
    
    /**
     * Sized from names, so names must be initialized first; the slots stay null until func_94581_a
     * runs on the client.
     */
    protected IIcon[] icons = new IIcon[names.length];
    
	public ItemCompressedPlates() 
	{
		super();
		this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_77625_d(64);
        this.func_77655_b(StringCipher.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister par1IconRegister)
    {
        // Running index so each icon lands in the slot matching its name's position in names.
        int i = 0;

        // Each key is built by passing a fresh StringBuilder through callBuilderMethod twice,
        // first with a decrypted string and then with the name, and turning the result into a
        // String with callStringMethod.
        for(String name : names)
        	icons[i++] = par1IconRegister.func_94245_a(ReflectionHelper.callStringMethod(ReflectionHelper.callBuilderMethod(ReflectionHelper.callBuilderMethod(new StringBuilder(), StringCipher.decrypt("")), name)));
    }
    
    @Override
    public IIcon func_77617_a(int par1)
    {
    	// Indices below icons.length, 0 to 9 for ten names, return the registered icon; 10 or
    	// higher falls through to the Item default.
    	if(icons.length > par1)
    		return icons[par1];
    	
        return super.func_77617_a(par1);
    }
    
    @SuppressWarnings({ "rawtypes" })
    @Override
    public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        // Adds one stack of size 1 per name, with i as its third constructor argument, so the list
        // receives ten stacks numbered 0 to 9.
        for (int i = 0; i < names.length; ++i)
            ReflectionHelper.callBooleanMethod(par3List, new ItemStack(par1, 1, i));
    }
    
    @Override
    public String func_77667_c(ItemStack par1ItemStack)
    {
    	// The bound is checked against icons but used to index names, which works because both
    	// arrays have the same length; out-of-range values get one decrypted fallback string.
    	if(icons.length > par1ItemStack.func_77960_j())
    		return ReflectionHelper.callStringMethod(ReflectionHelper.callBuilderMethod(ReflectionHelper.callBuilderMethod(new StringBuilder(), StringCipher.decrypt("")), names[par1ItemStack.func_77960_j()]));
    	
        return StringCipher.decrypt("");
    }
    
    @Override
    public int func_77647_b(int par1) {
        // Returns its argument unchanged, so each int maps to itself.
        return par1;
    }

    // Calls methods looked up by name at runtime; each found method is cached in its own slot
    private static class ReflectionHelper
    {
        /**
         * Slot 0 caches the builder method, slot 1 the boolean one and slot 2 the String one; a
         * slot stays null until its first successful lookup, and every later call reuses it.
         */
        private static transient volatile Object[] methods = new Object[3];

        static boolean callBooleanMethod(Object target, Object argument)
        {
            try {
                Class type = null;
                // Lookup starts at the class named by a decrypted string and climbs one superclass
                // per NoSuchMethodException, rethrowing once the chain runs out.
                while (methods[1] == null) {
                    try {
                        if (type == null)
                            type = Class.forName(StringCipher.decrypt(""));
                        // Unlike the other two lookups this uses getMethod, which also finds
                        // public methods inherited from supertypes.
                        methods[1] = type.getMethod(StringCipher.decrypt(""), Class.forName(StringCipher.decrypt("")));
                        ((Method) methods[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        type = type.getSuperclass();
                        if (type == null)
                            throw e;
                    }
                }
                try {
                    return (Boolean) ((Method) methods[1]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwrapping the InvocationTargetException lets callers see the invoked
                    // method's own exception instead of the reflective wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // rethrow lets checked exceptions escape without wrapping; the throw keyword here
                // only tells the compiler that this path ends.
                throw rethrow(thrown);
            }
        }

        static String callStringMethod(Object target)
        {
            try {
                Class type = null;
                while (methods[2] == null) {
                    try {
                        if (type == null)
                            type = Class.forName(StringCipher.decrypt(""));
                        // getDeclaredMethod sees only methods declared by that exact class, which
                        // is why the loop climbs superclasses until one declares it.
                        methods[2] = type.getDeclaredMethod(StringCipher.decrypt(""));
                        ((Method) methods[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        type = type.getSuperclass();
                        if (type == null)
                            throw e;
                    }
                }
                try {
                    return (String) ((Method) methods[2]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        static StringBuilder callBuilderMethod(Object target, Object argument)
        {
            try {
                Class type = null;
                while (methods[0] == null) {
                    try {
                        if (type == null)
                            type = Class.forName(StringCipher.decrypt(""));
                        methods[0] = type.getDeclaredMethod(StringCipher.decrypt(""), Class.forName(StringCipher.decrypt("")));
                        ((Method) methods[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        type = type.getSuperclass();
                        if (type == null)
                            throw e;
                    }
                }
                try {
                    // The result is cast to StringBuilder, so the found method must return one for
                    // the chained calls in func_94581_a and func_77667_c to work.
                    return (StringBuilder) ((Method) methods[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // T is inferred as an unchecked type at each call site, so the cast is erased and the
            // original throwable, checked or not, propagates unchanged.
            throw (T) thrown;
        }
    }
}
