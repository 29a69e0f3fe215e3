/*
 * Defines a block whose func_149650_a returns GSItems.GlowstoneDusts and whose func_149745_a
 * returns 2 plus an int produced by a reflective call, and which reports the mod's block tab on
 * the client. The constructor and the reflective lookup both take their names from
 * CeresStringCipher.decrypt. ReflectiveInvoker keeps the method it finds in a static one-slot
 * array, so only the first call pays for the lookup.
 */
package zaldarex.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class CeresBlockGlowStone extends Block {

	public CeresBlockGlowStone() 
	{
		super(Material.field_151592_s);
		this.func_149663_c(CeresStringCipher.decrypt(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(field_149778_k);
		this.func_149715_a(1.0F);
		this.func_149658_d(CeresStringCipher.decrypt(""));
	}

	@Override
	public Item func_149650_a(int par1, Random rand, int fortune)
	{
		// Returns the same item for every metadata value, random source and fortune value; none of
		// the arguments are read.
		return GSItems.GlowstoneDusts;
	}

	@Override
	public int func_149692_a(int par1)
	{
		// Always 0, whatever par1 is.
		return 0;
	}

	@Override
	public int func_149745_a(Random rand)
	{
		// The random source and the value 3 go to ReflectiveInvoker, so the result is 2 plus
		// whatever int the looked-up method returns for them; for example a return of 1 gives 3.
		return 2 + ReflectiveInvoker.invoke(rand, 3);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
	  return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Calls an int-taking method whose class and name are stored encrypted,
	 * caching the looked-up method.
	 */
	private static class ReflectiveInvoker {
		/**
		 * Slot 0 stays null until the first lookup succeeds, after which every call reuses the
		 * stored Method.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		static int invoke(Object target, int arg) {
			try {
				Class c = null;
				// Starts at the class named by the decrypted string and retries on the superclass
				// after each NoSuchMethodException; once the hierarchy runs out, the exception
				// reaches the outer catch.
				while (cachedMethod[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(CeresStringCipher.decrypt(""));
						}
						cachedMethod[0] = c.getDeclaredMethod(CeresStringCipher.decrypt(""), int.class);
						((Method) cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// walk up the hierarchy until the method is found
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) cachedMethod[0]).invoke(target, arg);
				} catch (InvocationTargetException e) {
					// Unwraps the invoked method's own exception, so callers see it rather than
					// the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		/**
		 * Throws any Throwable unchecked by casting it to the inferred type parameter; the
		 * RuntimeException return type only lets callers write throw rethrow(...), and nothing is
		 * ever returned.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
