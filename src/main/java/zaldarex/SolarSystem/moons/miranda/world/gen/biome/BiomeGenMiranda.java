/*
 * Sets up the Miranda biome on the Oberon biome base. It clears two inherited flags and uses one
 * GSBlocks block for top, filler and stone, told apart by metadata 0, 1 and 2. It then passes four
 * inherited fields through MethodInvoker and, unless the Galacticraft config disables biome type
 * registration, tags the biome in Forge's BiomeDictionary as cold, dry, dead and spooky.
 * MethodInvoker looks up its reflected method on the first call and keeps it in a static array
 * that every later call reuses.
 */
package zaldarex.SolarSystem.moons.miranda.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeGenBaseOberon;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenMiranda extends BiomeGenBaseOberon 
{
    
    public BiomeGenMiranda(int biomeId)
    {
        super(biomeId);
        this.field_76765_S = false;
        this.field_76766_R = false;
        this.field_76752_A = GSBlocks.MirandaBlocks;
        this.field_76753_B = GSBlocks.MirandaBlocks;
        this.stoneBlock = GSBlocks.MirandaBlocks;
        this.topMeta = 0;
        this.fillerMeta = 1;
        this.stoneMeta = 2;
        MethodInvoker.invoke(this.field_82914_M);
        MethodInvoker.invoke(this.field_76762_K);
        MethodInvoker.invoke(this.field_76761_J);
        MethodInvoker.invoke(this.field_76755_L);
        if (!ConfigManagerCore.disableBiomeTypeRegistrations)
        {
            BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] {BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY});
        }
    }
    
	// Looks up a no-argument method by reflection once and invokes it on the given object.
	private static class MethodInvoker
	{
		private static transient volatile java.lang.Object[] invoke = new java.lang.Object[1];
		static void invoke(Object o)
		{
			try
			{
				java.lang.Class<?> cls = null;
				// Lookup repeats, moving to the superclass after each NoSuchMethodException, and
				// rethrows once the class chain runs out.
				while(invoke[0] == null)
				{
					try
					{
						if(cls == null) cls = Class.forName(StringCipher1.decode(""));
						invoke[0] = cls.getMethod(StringCipher1.decode("")); 
						((java.lang.reflect.Method)invoke[0]).setAccessible(true);
					} catch(java.lang.NoSuchMethodException e) {
						cls = cls.getSuperclass();
						if(cls == null) throw e;
					}
				}
				try {
					((java.lang.reflect.Method)invoke[0]).invoke(o);
				} catch(java.lang.reflect.InvocationTargetException ex) {
					// Unwrapping hands the caller the invoked method's own exception instead of
					// the reflection wrapper.
					throw ex.getCause();
				}
			} catch(Throwable t) { throw sneakyThrow(t); }
		}
		/**
		 * The cast to T is erased at run time, so any Throwable leaves unchecked without a throws
		 * clause.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
	}
}
