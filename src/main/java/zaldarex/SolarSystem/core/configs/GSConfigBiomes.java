/*
 * Holds the biome IDs read from a Forge configuration file, with the field initialisers serving as
 * the values until the file is read. The constructor builds the Configuration only while nothing
 * has loaded yet. syncConfig reads every ID under the biomes category, adding defaults for missing
 * keys, and saves the file only when it changed.
 */
package zaldarex.SolarSystem.core.configs;

import cpw.mods.fml.common.FMLLog;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class GSConfigBiomes {
	/**
	 * Set only after a sync finishes without an exception, so a failed read lets a later
	 * constructor try again.
	 */
	public static boolean loaded;
	static Configuration config;

	public static int IDNouseBiome = 200;
	public static int IDIoBiome = 201;
	public static int IDIoAshBiome = 202;
	public static int IDKuiperBeltBiome = 203;
	public static int IDSpaceBiome = 204;
	public static int IDSpaceDefaultBiome = 205;
	public static int IDSpaceLowPlainsBiome = 206;
	public static int IDSpaceMidHillsBiome = 207;
	public static int IDSpaceOceansBiome = 208;

	public GSConfigBiomes(File file) {
		if (!loaded) {
			config = new Configuration(file);
			syncConfig(true);
		}
	}

	public static void syncConfig(boolean load) {
		try {
			if (!config.isChild && load) {
				config.load();
			}

			IDNouseBiome = config.get("biomes", "IDNouseBiome", 200).getInt();
			IDIoBiome = config.get("biomes", "IDIoBiome", 201).getInt();
			IDIoAshBiome = config.get("biomes", "IDIoAshBiome", 202).getInt();
			IDKuiperBeltBiome = config.get("biomes", "IDKuiperBeltBiome", 203).getInt();
			IDSpaceBiome = config.get("biomes", "IDSpaceBiome", 204).getInt();
			IDSpaceDefaultBiome = config.get("biomes", "IDSpaceDefaultBiome", 205).getInt();
			IDSpaceLowPlainsBiome = config.get("biomes", "IDSpaceLowPlainsBiome", 206).getInt();
			IDSpaceMidHillsBiome = config.get("biomes", "IDSpaceMidHillsBiome", 207).getInt();
			IDSpaceOceansBiome = config.get("biomes", "IDSpaceOceansBiome", 208).getInt();

			if (config.hasChanged()) {
				config.save();
			}
			loaded = true;
		} catch (Exception e) {
			FMLLog.log(Level.ERROR, e, GSConfigCipher.decrypt(""));
		}
	}
}
