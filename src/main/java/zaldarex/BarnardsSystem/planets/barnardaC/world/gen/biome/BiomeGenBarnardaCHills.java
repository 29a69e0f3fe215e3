/*
 * Constructs the hills variant of a Barnarda C biome: it sets grass, dirt and stone blocks with
 * metadata 0, then runs four identical reflective blocks, each invoking a no-argument method on a
 * different inherited list field. The class and method names for each block come from
 * StringDecrypterA.decrypt. The method is searched from that class upward through its
 * superclasses. A failure in any block escapes unchecked, so field_76750_F and the BiomeDictionary
 * registration happen only if all four calls succeed.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen.biome;

import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.layer.StringDecrypterA;
import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.BiomeGenBaseBarnardaC;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.init.Blocks;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenBarnardaCHills extends BiomeGenBaseBarnardaC {

	public BiomeGenBarnardaCHills(int id) {
		super(id);

		this.field_76765_S = true;
		this.field_76766_R = false;
		this.field_76752_A = BRBlocks.BarnardaCGrass;
		this.topMeta = 0;
		this.field_76753_B = BRBlocks.BarnardaCDirt;
		this.fillerMeta = 0;
		this.stoneBlock = Blocks.field_150348_b;
		this.stoneMeta = 0;

		// Each spawn list is passed to a no-arg method looked up reflectively by name
		try {
			Class c = Class.forName(StringDecrypterA.decrypt(""));
			Method m = null;
			
			// The loop only exits with a found method or by rethrowing NoSuchMethodException after
			// the top of the class chain, where getSuperclass is null.
			while(m==null) {
			try {
			m = c.getMethod(StringDecrypterA.decrypt(""), new Class[0]);
			m.setAccessible(true);
			} catch(final NoSuchMethodException e) {
				c = c.getSuperclass();
				if(c == null) throw e;
				}
			}
			try {
			// The call passes field_82914_M as the receiver with no arguments. An exception thrown
			// inside it reaches the caller unwrapped.
			m.invoke(this.field_82914_M, new Object[0]);
			} catch(final InvocationTargetException e) {
				throw e.getCause();
			}
			} catch(final Throwable t) {
				// Catches lookup, access and invocation failures alike and rethrows them
				// unchanged. No throws clause is needed, and the later blocks do not run.
				throw BiomeGenBarnardaCHills.<RuntimeException>sneakyThrow(t);
		}
		try {
			Class c = Class.forName(StringDecrypterA.decrypt(""));
			Method m = null;
			
			while(m==null) {
			try {
			m = c.getMethod(StringDecrypterA.decrypt(""), new Class[0]);
			m.setAccessible(true);
			} catch(final NoSuchMethodException e) {
				c = c.getSuperclass();
				if(c == null) throw e;
				}
			}
			try {
			m.invoke(this.field_76762_K, new Object[0]);
			} catch(final InvocationTargetException e) {
				throw e.getCause();
			}
			} catch(final Throwable t) {
				throw BiomeGenBarnardaCHills.<RuntimeException>sneakyThrow(t);
		}
		try {
			Class c = Class.forName(StringDecrypterA.decrypt(""));
			Method m = null;
			
			while(m==null) {
			try {
			m = c.getMethod(StringDecrypterA.decrypt(""), new Class[0]);
			m.setAccessible(true);
			} catch(final NoSuchMethodException e) {
				c = c.getSuperclass();
				if(c == null) throw e;
				}
			}
			try {
			m.invoke(this.field_76761_J, new Object[0]);
			} catch(final InvocationTargetException e) {
				throw e.getCause();
			}
			} catch(final Throwable t) {
				throw BiomeGenBarnardaCHills.<RuntimeException>sneakyThrow(t);
		}
		try {
			Class c = Class.forName(StringDecrypterA.decrypt(""));
			Method m = null;
			
			while(m==null) {
			try {
			m = c.getMethod(StringDecrypterA.decrypt(""), new Class[0]);
			m.setAccessible(true);
			} catch(final NoSuchMethodException e) {
				c = c.getSuperclass();
				if(c == null) throw e;
				}
			}
			try {
			m.invoke(this.field_76755_L, new Object[0]);
			} catch(final InvocationTargetException e) {
				throw e.getCause();
			}
			} catch(final Throwable t) {
				throw BiomeGenBarnardaCHills.<RuntimeException>sneakyThrow(t);
		}

		// Assigned only after all four reflective calls return normally.
		this.field_76750_F = 1.16f;

		if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
			Type[] types = {Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY};
			BiomeDictionary.registerBiomeType(this, types);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast a no-op, so the same throwable object is thrown, and the compiler
		// checks nothing.
		throw (T) thrown;
	}
}
