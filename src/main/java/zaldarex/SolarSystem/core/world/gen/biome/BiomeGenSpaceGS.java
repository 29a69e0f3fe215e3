/*
 * Sets a biome's three block fields from Blocks, passes four inherited field values to a nested
 * helper, and then adds the biome to the Forge BiomeDictionary with four types unless a core
 * config flag turns that off. The helper decodes a class name and a method name with
 * BiomeStringCipher1, resolves that no-argument method once, and calls it on each value.
 */
package zaldarex.SolarSystem.core.world.gen.biome;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.init.Blocks;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenSpaceGS extends GSBiomeGenBase {
	public BiomeGenSpaceGS(int par1) {
		super(par1);
		field_76752_A = Blocks.field_150349_c;
		field_76753_B = Blocks.field_150346_d;
		stoneBlock = Blocks.field_150348_b;
		MethodInvoker.invoke(field_82914_M);
		MethodInvoker.invoke(field_76762_K);
		MethodInvoker.invoke(field_76761_J);
		MethodInvoker.invoke(field_76755_L);
		if (!ConfigManagerCore.disableBiomeTypeRegistrations)
			BiomeDictionary.registerBiomeType(this, Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY);
	}

	// Looks up a no-argument method once by its encoded names and calls it on the given object.
	private static class MethodInvoker {
		private static volatile Object[] cache = new Object[1];

		static void invoke(Object o) {
			try {
				Class c = null;

				// The first call walks up the superclasses until getMethod succeeds. Later calls
				// reuse the cached Method for every value.
				while (MethodInvoker.cache[0] == null)
					try {
						if (c == null)
							c = Class.forName(BiomeStringCipher1.decrypt("\uB111\u74a4\uB3F4\uD101\uA8B0\uAD95\u9576\u3481\u63A1\u3307\u2CFA\u47E6\uAD7E\u3827"));

						MethodInvoker.cache[0] = c.getMethod(BiomeStringCipher1.decrypt("\uB118\u74A9\uB3E7\uD101\uA8EC"));
						((Method) MethodInvoker.cache[0]).setAccessible(true);
					} catch (final NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}

				try {
					((Method) MethodInvoker.cache[0]).invoke(o);
				} catch (final InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (final Throwable t) {
				MethodInvoker.rethrow(t);
			}

		}

		/**
		 * Rethrows any Throwable unchecked, since the cast to T is erased.
		 */
		private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
			throw (T) t;
		}
	}
}
