/*
 * Sets up an Enceladus biome: the constructor clears two inherited flags, picks top, filler and
 * stone blocks with metadata 0, then hands four inherited fields to MethodInvoker, which calls one
 * reflectively found no-argument method on each. The class and method names come from
 * StringCipher.decrypt. Last, the biome gets Forge BiomeDictionary types unless Galacticraft's
 * config turns such registrations off.
 */
package zaldarex.SolarSystem.moons.enceladus.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.enceladus.world.gen.BiomeGenBaseEnceladus;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.init.Blocks;
import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenEnceladusWater extends BiomeGenBaseEnceladus
{

	public BiomeGenEnceladusWater(int par1)
	{
		super(par1);
		this.field_76765_S = false;
	    this.field_76766_R = false;
	    
	    this.field_76752_A = GSBlocks.EnceladusBlocks;
	    this.topMeta = 0;
	    this.field_76753_B = Blocks.field_150403_cj;
	    this.fillerMeta = 0;
	    this.stoneBlock = Blocks.field_150355_j;
	    this.stoneMeta = 0;
	    MethodInvoker.invoke(this.field_82914_M);
	    MethodInvoker.invoke(this.field_76762_K);
	    MethodInvoker.invoke(this.field_76761_J);
	    MethodInvoker.invoke(this.field_76755_L);	
	    
	    if (!ConfigManagerCore.disableBiomeTypeRegistrations) 
	    	BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] {BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY});
	}


	private static class MethodInvoker {

	    static void invoke(final Object obj)  {
	        try {
	            Class c = null;
	            // The lookup runs only while the cache slot is empty: on NoSuchMethodException it
	            // retries on the superclass until the chain ends, and the cached Method then
	            // serves every later call, so all four fields share one Method.
	            while (cachedMethod[0] == null) {
	                try {
	                    if (c == null) {
	                        c = Class.forName(StringCipher.decrypt(""));
	                    }
	                    cachedMethod[0] = c.getMethod(StringCipher.decrypt(""));
	                    ((java.lang.reflect.Method)cachedMethod[0]).setAccessible(true);
	                } catch (NoSuchMethodException e) {
	                    c = c.getSuperclass();
	                    if (c == null)
	                        throw e;
	                }
	            }
	            try {
	                ((java.lang.reflect.Method)cachedMethod[0]).invoke(obj);
	            } catch (java.lang.reflect.InvocationTargetException e) {
	                // Unwrapping lets the constructor see the target's own exception rather than
	                // the reflection wrapper.
	                throw e.getCause();
	            }
	        } catch (Throwable t) { 
	            throw rethrow(t);
	        }
	    }

	    /**
	     * The cast to T is erased, so any Throwable, checked or not, leaves unchanged; the
	     * RuntimeException return type only lets callers write throw.
	     */
	    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
	        throw (T)t;
	    }

	    private static transient volatile java.lang.Object[] cachedMethod = new java.lang.Object[1];
	}

}
