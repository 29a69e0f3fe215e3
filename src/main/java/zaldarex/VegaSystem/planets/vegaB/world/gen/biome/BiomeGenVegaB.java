/*
 * Sets up the Vega B biome: the constructor clears two inherited flags, sets VGBlocks.VegaBGrunt
 * and VGBlocks.VegaBSubGrunt with meta 0 as top and filler blocks, and passes four inherited
 * fields to ReflectiveCall. ReflectiveCall resolves a method by names from VegaBStrings0.decode,
 * caches it and invokes it on each field.
 */
package zaldarex.VegaSystem.planets.vegaB.world.gen.biome;

import zaldarex.VegaSystem.core.registers.blocks.VGBlocks;
import zaldarex.VegaSystem.planets.vegaB.world.gen.BiomeGenBaseVegaB;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenVegaB extends BiomeGenBaseVegaB
{

	public BiomeGenVegaB(int biomeId)
	{
		super(biomeId);
		this.field_76765_S = false;
		this.field_76766_R = false;
		this.field_76752_A = VGBlocks.VegaBGrunt;
		this.topMeta = 0;
		this.field_76753_B = VGBlocks.VegaBSubGrunt;
		this.fillerMeta = 0;
		ReflectiveCall.invokeNoArg(this.field_82914_M);
		ReflectiveCall.invokeNoArg(this.field_76762_K);
		ReflectiveCall.invokeNoArg(this.field_76761_J);
		ReflectiveCall.invokeNoArg(this.field_76755_L);

		if (!ConfigManagerCore.disableBiomeTypeRegistrations)
			BiomeDictionary.registerBiomeType(this, Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY);
	}

	private static class ReflectiveCall
	{
		/**
		 * One slot shared by every call; once it holds a Method, later calls skip the lookup loop
		 * entirely.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		// Resolves a no-argument method once (walking up superclasses if needed) and calls it on the target.
		static void invokeNoArg(Object target) {
			try {
				Class<?> owner = null;
				while (cachedMethod[0] == null) {
					try {
						if (owner == null) owner = Class.forName(VegaBStrings0.decode(""));
						cachedMethod[0] = owner.getMethod(VegaBStrings0.decode(""));
						((Method)cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException ex) {
						// getMethod failed on this class, so the search retries one superclass up;
						// past the top class the last NoSuchMethodException is rethrown.
						owner = owner.getSuperclass();
						if (owner == null) throw ex;
					}
				}
				try {
					((Method)cachedMethod[0]).invoke(target);
				} catch (InvocationTargetException ex) {
					// Unwraps the invoked method's own exception so callers see it rather than the
					// reflection wrapper.
					throw ex.getCause();
				}
			} catch (Throwable undeclared) {
				throw ReflectiveCall.<RuntimeException>rethrow(undeclared);
			}
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// Erasure makes the cast to T unchecked, so checked throwables pass through unchanged;
			// the RuntimeException return type only lets callers write throw.
			throw (T) thrown;
		}
	}
}
