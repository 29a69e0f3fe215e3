package zaldarex.BarnardsSystem.planets.barnardaF.world.gen.biome;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.planets.barnardaF.world.gen.BiomeGenBaseBarnardaF;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenBarnardaF extends BiomeGenBaseBarnardaF {

	public BiomeGenBarnardaF(int biomeId) {
		super(biomeId);
        this.field_76765_S = false;           
        this.field_76766_R = false;
        this.field_76752_A = BRBlocks.BarnardaFGrunt;
        this.topMeta = 0;
        this.field_76753_B = BRBlocks.BarnardaFSubGrunt;
        this.fillerMeta = 0;
        // calls a no-argument method, resolved by reflection, on each of these fields
        ReflectiveInvoker.invoke(this.field_82914_M);
        
        ReflectiveInvoker.invoke(this.field_76762_K);
        ReflectiveInvoker.invoke(this.field_76761_J);
        
        ReflectiveInvoker.invoke(this.field_76755_L); 
        
        if (!ConfigManagerCore.disableBiomeTypeRegistrations)
            BiomeDictionary.registerBiomeType(this, Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY );
    }
	
	private static class ReflectiveInvoker {

	    private static transient volatile Object[] methodCache = new Object[1];

		static void invoke(Object object) {
	        try {
	            for (Class<?> targetClass = null; methodCache[0] == null;) {
	                try {
	                    if (targetClass == null) {
	                       targetClass = Class.forName(BarnardaFStringCipherC.decrypt(""));
	                    }
	                    methodCache[0] = targetClass.getMethod(BarnardaFStringCipherC.decrypt(""));
	                    ((Method) methodCache[0]).setAccessible(true);
	                    break;
	                } catch (NoSuchMethodException e) {
	                    targetClass = targetClass.getSuperclass();
	                   if (targetClass == null) {
	                       throw e;
	                   }
	               }
	           }

			try {
			    ((Method) methodCache[0]).invoke(object);
			} catch (InvocationTargetException e) {
			    throw e.getCause();
			}
	        } catch (Throwable t) {
	        	throw ReflectiveInvoker.sneakyThrow(t);
	        }
	    }

	    @SuppressWarnings("unchecked")
		static private<T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
	        throw(T) throwable;
	    }
	}	

}
