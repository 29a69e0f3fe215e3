/*
 * Creates the Alpha Centauri solar system, its main star and the planet Bb, then registers them
 * with the Galacticraft galaxy registry. preInit only sets up the ACBlocks registry, and init then
 * fills the three static fields. Until init runs, any code that reads those fields sees null. Bb
 * is placed in the galaxy whatever the config says, but it gets a world only when the config
 * enables it.
 */
package zaldarex.ACentauriSystem;

import zaldarex.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.ACentauriSystem.core.registers.blocks.ACBlocksCipher1;
import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.WorldProviderACentauri;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody.ScalableDistance;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.util.ResourceLocation;

/**
 * The Alpha Centauri system: its star and its planet Bb.
 */
public class ACentauriPlanets
{
	/**
	 * Filled once by init; other classes read the system, star and planet from these static
	 * fields.
	 */
	public static SolarSystem aCentauriSystem;
	public static Star aCentauriStar;
	public static Planet centauriBb;

	public static void preInit()
	{
		ACBlocks.initialize();
	}

	public static void init()
	{
		// The star has to be attached to the system and set as its main star before
		// registerSolarSystem is called below. The system is drawn at (1.5, -1.5) on the map.
		aCentauriSystem = new SolarSystem(ACBlocksCipher1.decrypt(""), ACBlocksCipher1.decrypt("")).setMapPosition(new Vector3(1.5F, -1.5F, 0.0F));
		aCentauriStar = (Star) new Star(ACBlocksCipher1.decrypt("")).setParentSolarSystem(aCentauriSystem).setTierRequired(-1);
		aCentauriStar.setBodyIcon(new ResourceLocation(ACBlocksCipher1.decrypt(""), ACBlocksCipher1.decrypt("")));
		aCentauriSystem.setMainStar(aCentauriStar);
		GalaxyRegistry.registerSolarSystem(aCentauriSystem);

		// Bb's map orbit uses relative distance 0.75, orbit time 1.2 and phase shift 1.45, and
		// reaching it needs tier 8.
		centauriBb = (Planet) new Planet(ACBlocksCipher1.decrypt("")).setParentSolarSystem(aCentauriSystem).setPhaseShift(1.45F).setRelativeDistanceFromCenter(new ScalableDistance(0.75F, 0.75F)).setRelativeOrbitTime(1.2F).setTierRequired(8);
		centauriBb.setBodyIcon(new ResourceLocation(ACBlocksCipher1.decrypt(""), ACBlocksCipher1.decrypt("")));

		// With the config switch off, Bb still appears in the galaxy, but it has no dimension, no
		// BodiesInfo entry and no teleport type.
		if (GSConfigDimensions.enableACentauriBb)
		{
			centauriBb.setDimensionInfo(GSConfigDimensions.dimensionIDACentauriBb, WorldProviderACentauri.class);
			BodiesInfo.registerBody(centauriBb, 0.04F, 3, 2.0F, 48000L, false, 2, true);
			// The teleport type is keyed by the same provider class that was passed to
			// setDimensionInfo just above.
			GalacticraftRegistry.registerTeleportType(WorldProviderACentauri.class, new WorldProviderACentauri());
		}

		// The planet is registered last, after dimension info has been attached when the config
		// allows it.
		GalaxyRegistry.registerPlanet(centauriBb);
	}
}
