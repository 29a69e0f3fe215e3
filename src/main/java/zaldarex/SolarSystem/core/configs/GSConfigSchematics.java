/*
 * Reads five rocket schematic ids from a Forge Configuration file into public static fields,
 * falling back to defaults 6 to 10. The constructor creates the configuration and calls syncConfig
 * only while loaded is false. syncConfig reads each property, sets its comment and language key,
 * and passes its name to a reflectively found method on a local list, which then becomes the
 * category's property order. Every category, key and message string goes through
 * GSConfigCipher.decrypt.
 */
package zaldarex.SolarSystem.core.configs;

import cpw.mods.fml.common.FMLLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

import org.apache.logging.log4j.Level;

public class GSConfigSchematics {
	public static boolean loaded;
	static Configuration config;
	
	// ROCKET SCHEMATICS //
	public static int idSchematicRocketT4 = 6;
	public static int idSchematicRocketT5 = 7;
	public static int idSchematicRocketT6 = 8;
	public static int idSchematicRocketT7 = 9;
	public static int idSchematicRocketT8 = 10;
	
	/**
	 * Static final fields set from non-constant expressions are copied once during class
	 * initialisation, so these keep 6 to 10 even after syncConfig changes the idSchematic fields.
	 */
	public static final int NASA_WORKBENCH_TIER_4_ROCKET = idSchematicRocketT4;
	public static final int NASA_WORKBENCH_TIER_5_ROCKET = idSchematicRocketT5;
	public static final int NASA_WORKBENCH_TIER_6_ROCKET = idSchematicRocketT6;
	public static final int NASA_WORKBENCH_TIER_7_ROCKET = idSchematicRocketT7;
	public static final int NASA_WORKBENCH_TIER_8_ROCKET = idSchematicRocketT8;
	public static final int NASA_WORKBENCH_TIER_9_ROCKET = 11;
	public GSConfigSchematics(File file) {
		if (!loaded) {
			config = new Configuration(file);
			syncConfig(true);
		}
	}
	/**
	 * IDS FOR SCHEMATICS
	 */
	public static void syncConfig(boolean load) {
		List<String> propOrder = new ArrayList<String>();
		try {
			// Child configurations skip load, and passing load as false reuses the values already
			// in memory.
			if (!config.isChild && load) {
				config.load();
			}
			// ROCKETS
			Property prop = config.get(GSConfigCipher.decrypt(""), GSConfigCipher.decrypt(""), 6);
			prop.comment = GSConfigCipher.decrypt("");
			prop.setLanguageKey(GSConfigCipher.decrypt(""));
			// getInt falls back to 6 when the stored text is not a valid int.
			idSchematicRocketT4= prop.getInt(6);
			GSConfigBiomes.invokeCached(propOrder, prop.getName());
			prop = config.get(GSConfigCipher.decrypt(""), GSConfigCipher.decrypt(""), 7);
			prop.comment = GSConfigCipher.decrypt("");
			prop.setLanguageKey(GSConfigCipher.decrypt(""));
			idSchematicRocketT5 = prop.getInt(7);
			GSConfigBiomes.invokeCached(propOrder, prop.getName());
			prop = config.get(GSConfigCipher.decrypt(""), GSConfigCipher.decrypt(""), 8);
			prop.comment = GSConfigCipher.decrypt("");
			prop.setLanguageKey(GSConfigCipher.decrypt(""));
			idSchematicRocketT6 = prop.getInt(8);
			GSConfigBiomes.invokeCached(propOrder, prop.getName());
			prop =  config.get(GSConfigCipher.decrypt(""), GSConfigCipher.decrypt(""), 9);
			prop.comment = GSConfigCipher.decrypt("");
			prop.setLanguageKey(GSConfigCipher.decrypt(""));
			idSchematicRocketT7 = prop.getInt(9);
			GSConfigBiomes.invokeCached(propOrder, prop.getName());
			prop = config.get(GSConfigCipher.decrypt(""), GSConfigCipher.decrypt(""), 10);
			prop.comment = GSConfigCipher.decrypt("");
			prop.setLanguageKey(GSConfigCipher.decrypt(""));
			idSchematicRocketT8 = prop.getInt(10);
			GSConfigBiomes.invokeCached(propOrder, prop.getName());

			config.setCategoryPropertyOrder(GSConfigCipher.decrypt(""), propOrder);
			// Saves only when the configuration reports a change.
			if (config.hasChanged()) {
				config.save();
			}
		} catch (Exception e) {
			// Any failure, including one rethrown from invokeCached, is logged and ends the sync;
			// fields already read keep their new values and the rest keep their previous ones.
			FMLLog.log(Level.ERROR, e, GSConfigCipher.decrypt(""));
		}
	}

	private static class GSConfigBiomes {
		/**
		 * A one-slot array holding the resolved Method, shared by all calls.
		 */
		private static transient volatile Object methodCache[] = new Object[1];

		// Looks up the target method once by reflection (walking up superclasses) and invokes it on the target
		static boolean invokeCached(Object target, Object arg) throws ClassNotFoundException, IllegalAccessException,
				NoSuchMethodException {
			try {
				Class c = null;
				// Resolution runs only while the slot is empty; on NoSuchMethodException it moves
				// to the superclass and retries, and rethrows once none is left.
				while (methodCache[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(GSConfigCipher.decrypt(""));
						}
						methodCache[0] = c.getMethod(GSConfigCipher.decrypt(""),
								Class.forName(GSConfigCipher.decrypt("")));
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					// Unwrapping InvocationTargetException lets callers see the invoked method's
					// own exception.
					return (Boolean) ((Method) methodCache[0]).invoke(target, arg);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				// rethrow casts to an inferred type parameter, which erasure leaves unchecked at
				// run time, so checked exceptions leave this method without being declared.
				throw rethrow(undeclared);
			}
		}

		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}

	}
}
