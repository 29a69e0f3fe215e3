/*
 * Sets up the Callisto biome: the surface, filler and stone fields get GSBlocks.CallistoBlocks
 * with their metadata, four inherited fields each go through Reflector.invokeMethod, and the biome
 * is tagged in Forge's BiomeDictionary unless Galacticraft's config disables that.
 */
package zaldarex.SolarSystem.moons.callisto.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.callisto.world.gen.BiomeGenBaseCallisto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenCallisto extends BiomeGenBaseCallisto
{
  public BiomeGenCallisto(int biomeID)
  {
    super(biomeID);
    field_76765_S = false;
    field_76766_R = false;
    field_76752_A = GSBlocks.CallistoBlocks;
    topMeta = 0;
    field_76753_B = GSBlocks.CallistoBlocks;
    fillerMeta = 1;
    stoneBlock = GSBlocks.CallistoBlocks;
    stoneMeta = 1;

    // Invoke the reflectively looked-up method on each spawn list field
    Reflector.invokeMethod(field_82914_M);
    Reflector.invokeMethod(field_76762_K);
    Reflector.invokeMethod(field_76761_J);
    Reflector.invokeMethod(field_76755_L);

    if (!ConfigManagerCore.disableBiomeTypeRegistrations)
    {
        BiomeDictionary.registerBiomeType(this, Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY);
    }
  }

private static class Reflector
{
	// Looks up a no-arg method by its decoded class and method name and invokes it on the target
	static void invokeMethod(java.lang.Object forClass)
	{
		try
		{
			Class theClass = null;
			// Loops until a method is cached, moving to each superclass on NoSuchMethodException
			// and rethrowing it once the chain ends; the class and method names come from
			// BiomeGenCallisto$3.decrypt.
			while(cache[0] == null)
			{
				try
				{
					if(theClass == null)
					{
						theClass = Class.forName(BiomeGenCallisto$3.decrypt(""));
					}

					cache[0] = theClass.getMethod(BiomeGenCallisto$3.decrypt(""));
					((Method)cache[0]).setAccessible(true);
				}
				catch(NoSuchMethodException noSuchMethod)
				{
					theClass = theClass.getSuperclass();

					if(theClass == null)
						throw noSuchMethod;
				}
			}

			try
			{
				((Method)cache[0]).invoke(forClass);
				return;
			}
			catch(InvocationTargetException invocationError)
			{
				// Unwraps the target's own exception so callers see it rather than the reflection
				// wrapper.
				throw invocationError.getCause();
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	/**
	 * The cast to T is erased, so any Throwable, checked or not, leaves invokeMethod unwrapped;
	 * the RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable forClass) throws T
	{
		throw (T)forClass;
	}

	/**
	 * Shared by all calls, so only the first successful lookup does the search.
	 */
	private static transient volatile java.lang.Object[] cache = new java.lang.Object[1];
}

}
