/*
 * Holds the dimension ID and enable flag for each body and space station, read from a Forge
 * configuration file. The values fall into three categories, solar_system, space_stations and
 * extrasolar, and each key is spelled like its field. The field initialisers match the defaults
 * passed to config.get, so the values are the same before and after a first sync on a fresh file.
 * GSConfigCore's sync clears the three Barnarda flags when its Barnarda system is off, so the
 * order of the two syncs matters.
 */
package zaldarex.SolarSystem.core.configs;

import cpw.mods.fml.common.FMLLog;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class GSConfigDimensions {
	/**
	 * True once a sync has finished without an exception; while it is false, each constructor
	 * replaces the shared Configuration and reads again.
	 */
	public static boolean loaded;
	/**
	 * Shared by every static sync and null until a constructor runs; a syncConfig call before that
	 * meets a null config, and the exception lands in its catch.
	 */
	static Configuration config;

	/**
	 * Solar-system bodies take consecutive default IDs from -40 down to -58, each paired with its
	 * enable flag.
	 */
	public static int dimensionIDMercury = -40;
	public static boolean enableMercury = true;
	public static int dimensionIDVenus = -41;
	public static boolean enableVenus = true;
	public static int dimensionIDCeres = -42;
	public static boolean enableCeres = true;
	public static int dimensionIDPluto = -43;
	public static boolean enablePluto = true;
	public static int dimensionIDHaumea = -44;
	public static boolean enableHaumea = true;
	public static int dimensionIDMakemake = -45;
	public static boolean enableMakemake = true;
	public static int dimensionIDKuiperBelt = -46;
	public static boolean enableKuiperBelt = true;
	public static int dimensionIDPhobos = -47;
	public static boolean enablePhobos = true;
	public static int dimensionIDDeimos = -48;
	public static boolean enableDeimos = true;
	public static int dimensionIDIo = -49;
	public static boolean enableIo = true;
	public static int dimensionIDEuropa = -50;
	public static boolean enableEuropa = true;
	public static int dimensionIDGanymede = -51;
	public static boolean enableGanymede = true;
	public static int dimensionIDCallisto = -52;
	public static boolean enableCallisto = true;
	public static int dimensionIDEnceladus = -53;
	public static boolean enableEnceladus = true;
	public static int dimensionIDTitan = -54;
	public static boolean enableTitan = true;
	public static int dimensionIDOberon = -55;
	public static boolean enableOberon = true;
	public static int dimensionIDMiranda = -56;
	public static boolean enableMiranda = true;
	public static int dimensionIDTriton = -57;
	public static boolean enableTriton = true;
	public static int dimensionIDProteus = -58;
	public static boolean enableProteus = true;

	/**
	 * Station defaults continue the run at -59 and -60.
	 */
	public static int dimensionIDMarsOrbit = -59;
	public static boolean enableMarsSS = true;
	public static int dimensionIDVenusOrbit = -60;
	public static boolean enableVenusSS = true;

	/**
	 * Extrasolar defaults start again at -80 and run down to -85; the three Barnarda flags may
	 * also be cleared by GSConfigCore.
	 */
	public static int dimensionIDBarnardaC = -80;
	public static boolean enableBarnardaC = true;
	public static int dimensionIDBarnardaE = -81;
	public static boolean enableBarnardaE = true;
	public static int dimensionIDBarnardaF = -82;
	public static boolean enableBarnardaF = true;
	public static int dimensionIDTCetiE = -83;
	public static boolean enableTCetiE = true;
	public static int dimensionIDVegaB = -84;
	public static boolean enableVegaB = true;
	public static int dimensionIDACentauriBb = -85;
	public static boolean enableACentauriBb = true;

	/**
	 * Builds the Configuration only before the first successful sync, so later instances reuse the
	 * static values.
	 */
	public GSConfigDimensions(File file) {
		if (!loaded) {
			config = new Configuration(file);
			syncConfig(true);
		}
	}

	/**
	 * Re-reads every pair in place; passing false for load skips the disk read and takes the
	 * values from the Configuration already in memory.
	 */
	public static void syncConfig(boolean load) {
		try {
			if (!config.isChild && load) {
				config.load();
			}

			// Each get returns the stored value, or adds the key with its default when it is
			// absent. Changing a key string makes it read as absent, so its default comes back.
			dimensionIDMercury = config.get("solar_system", "dimensionIDMercury", -40).getInt();
			enableMercury = config.get("solar_system", "enableMercury", true).getBoolean();
			dimensionIDVenus = config.get("solar_system", "dimensionIDVenus", -41).getInt();
			enableVenus = config.get("solar_system", "enableVenus", true).getBoolean();
			dimensionIDCeres = config.get("solar_system", "dimensionIDCeres", -42).getInt();
			enableCeres = config.get("solar_system", "enableCeres", true).getBoolean();
			dimensionIDPluto = config.get("solar_system", "dimensionIDPluto", -43).getInt();
			enablePluto = config.get("solar_system", "enablePluto", true).getBoolean();
			dimensionIDHaumea = config.get("solar_system", "dimensionIDHaumea", -44).getInt();
			enableHaumea = config.get("solar_system", "enableHaumea", true).getBoolean();
			dimensionIDMakemake = config.get("solar_system", "dimensionIDMakemake", -45).getInt();
			enableMakemake = config.get("solar_system", "enableMakemake", true).getBoolean();
			dimensionIDKuiperBelt = config.get("solar_system", "dimensionIDKuiperBelt", -46).getInt();
			enableKuiperBelt = config.get("solar_system", "enableKuiperBelt", true).getBoolean();
			dimensionIDPhobos = config.get("solar_system", "dimensionIDPhobos", -47).getInt();
			enablePhobos = config.get("solar_system", "enablePhobos", true).getBoolean();
			dimensionIDDeimos = config.get("solar_system", "dimensionIDDeimos", -48).getInt();
			enableDeimos = config.get("solar_system", "enableDeimos", true).getBoolean();
			dimensionIDIo = config.get("solar_system", "dimensionIDIo", -49).getInt();
			enableIo = config.get("solar_system", "enableIo", true).getBoolean();
			dimensionIDEuropa = config.get("solar_system", "dimensionIDEuropa", -50).getInt();
			enableEuropa = config.get("solar_system", "enableEuropa", true).getBoolean();
			dimensionIDGanymede = config.get("solar_system", "dimensionIDGanymede", -51).getInt();
			enableGanymede = config.get("solar_system", "enableGanymede", true).getBoolean();
			dimensionIDCallisto = config.get("solar_system", "dimensionIDCallisto", -52).getInt();
			enableCallisto = config.get("solar_system", "enableCallisto", true).getBoolean();
			dimensionIDEnceladus = config.get("solar_system", "dimensionIDEnceladus", -53).getInt();
			enableEnceladus = config.get("solar_system", "enableEnceladus", true).getBoolean();
			dimensionIDTitan = config.get("solar_system", "dimensionIDTitan", -54).getInt();
			enableTitan = config.get("solar_system", "enableTitan", true).getBoolean();
			dimensionIDOberon = config.get("solar_system", "dimensionIDOberon", -55).getInt();
			enableOberon = config.get("solar_system", "enableOberon", true).getBoolean();
			dimensionIDMiranda = config.get("solar_system", "dimensionIDMiranda", -56).getInt();
			enableMiranda = config.get("solar_system", "enableMiranda", true).getBoolean();
			dimensionIDTriton = config.get("solar_system", "dimensionIDTriton", -57).getInt();
			enableTriton = config.get("solar_system", "enableTriton", true).getBoolean();
			dimensionIDProteus = config.get("solar_system", "dimensionIDProteus", -58).getInt();
			enableProteus = config.get("solar_system", "enableProteus", true).getBoolean();

			// Station entries live under space_stations rather than solar_system, so they sit in
			// their own section of the file.
			dimensionIDMarsOrbit = config.get("space_stations", "dimensionIDMarsOrbit", -59).getInt();
			enableMarsSS = config.get("space_stations", "enableMarsSS", true).getBoolean();
			dimensionIDVenusOrbit = config.get("space_stations", "dimensionIDVenusOrbit", -60).getInt();
			enableVenusSS = config.get("space_stations", "enableVenusSS", true).getBoolean();

			// Reading these overwrites any clearing GSConfigCore did earlier to the Barnarda
			// flags, so Core's sync must run after this one.
			dimensionIDBarnardaC = config.get("extrasolar", "dimensionIDBarnardaC", -80).getInt();
			enableBarnardaC = config.get("extrasolar", "enableBarnardaC", true).getBoolean();
			dimensionIDBarnardaE = config.get("extrasolar", "dimensionIDBarnardaE", -81).getInt();
			enableBarnardaE = config.get("extrasolar", "enableBarnardaE", true).getBoolean();
			dimensionIDBarnardaF = config.get("extrasolar", "dimensionIDBarnardaF", -82).getInt();
			enableBarnardaF = config.get("extrasolar", "enableBarnardaF", true).getBoolean();
			dimensionIDTCetiE = config.get("extrasolar", "dimensionIDTCetiE", -83).getInt();
			enableTCetiE = config.get("extrasolar", "enableTCetiE", true).getBoolean();
			dimensionIDVegaB = config.get("extrasolar", "dimensionIDVegaB", -84).getInt();
			enableVegaB = config.get("extrasolar", "enableVegaB", true).getBoolean();
			dimensionIDACentauriBb = config.get("extrasolar", "dimensionIDACentauriBb", -85).getInt();
			enableACentauriBb = config.get("extrasolar", "enableACentauriBb", true).getBoolean();

			// Writes the file back only when a get added a missing key or a value otherwise
			// changed, so an unchanged file is not rewritten.
			if (config.hasChanged()) {
				config.save();
			}
			// Reached only when every read succeeded; an exception above leaves loaded false.
			loaded = true;
		} catch (Exception e) {
			// Failures are logged with the exception and not rethrown. Fields read before the
			// failure keep their new values, and the rest keep their previous ones.
			FMLLog.log(Level.ERROR, e, GSConfigCipher.decrypt(""));
		}
	}
}
