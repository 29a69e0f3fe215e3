/*
 * Reads which star systems are enabled, plus two general switches, from a Forge configuration file
 * that the constructor builds once and syncConfig reads.
 */
package zaldarex.SolarSystem.core.configs;

import cpw.mods.fml.common.FMLLog;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class GSConfigCore {
	public static boolean loaded;
	static Configuration config;

	public static boolean enableACentauri = true;
	public static boolean enableBarnarda = true;
	public static boolean enableTCeti = true;
	public static boolean enableVega = true;

	public static boolean recipesRockets = true;
	public static boolean enableMethaneParticle = true;

	public GSConfigCore(File file) {
		if (!loaded) {
			config = new Configuration(file);
			syncConfig(true);
		}
	}

	public static void syncConfig(boolean load) {
		try {
			// The file is read from disk only when load is true and the Configuration is not a
			// child; otherwise the in-memory values are read again.
			if (!config.isChild && load) {
				config.load();
			}

			enableACentauri = config.get("systems", "enableACentauri", true).getBoolean();
			enableBarnarda = config.get("systems", "enableBarnarda", true).getBoolean();
			// Barnarda's dimension flags are ANDed with the system flag, so disabling the system
			// turns them off. This only holds if GSConfigDimensions has already synced, because
			// its own sync overwrites those flags.
			GSConfigDimensions.enableBarnardaC &= enableBarnarda;
			GSConfigDimensions.enableBarnardaE &= enableBarnarda;
			GSConfigDimensions.enableBarnardaF &= enableBarnarda;
			enableTCeti = config.get("systems", "enableTCeti", true).getBoolean();
			enableVega = config.get("systems", "enableVega", true).getBoolean();

			recipesRockets = config.get(Configuration.CATEGORY_GENERAL, "recipesRockets", true).getBoolean();
			enableMethaneParticle = config.get(Configuration.CATEGORY_GENERAL, "enableMethaneParticle", true).getBoolean();

			if (config.hasChanged()) {
				config.save();
			}
			loaded = true;
		} catch (Exception e) {
			FMLLog.log(Level.ERROR, e, GSConfigCipher.decrypt(""));
		}
	}
}
