/*
 * Builds and registers the Tau Ceti system in two steps. preInit creates its blocks through
 * TCBlocks. init builds the system, star and planet, stores them in static fields and registers
 * them with GalaxyRegistry. init must run before WorldProviderTCetiE.getCelestialBody is called,
 * because that method returns the tcetiE field, which is null until then.
 */
package zaldarex.TCetiSystem;

import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.TCetiSystem.core.registers.blocks.TCBlocks;
import zaldarex.TCetiSystem.planets.tcetiE.blocks.TCetiEBlocksStrings;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.WorldProviderTCetiE;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody.ScalableDistance;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.util.ResourceLocation;

/**
 * The Tau Ceti system: its star and its planet E.
 */
public class TCetiPlanets
{
	public static SolarSystem tcetiSystem;
	public static Star tcetiStar;
	public static Planet tcetiE;

	public static void preInit()
	{
		TCBlocks.initialize();
	}

	public static void init()
	{
		tcetiSystem = new SolarSystem(TCetiEBlocksStrings.decrypt(""), TCetiEBlocksStrings.decrypt("")).setMapPosition(new Vector3(-1.5F, -1.5F, 0.0F));
		tcetiStar = (Star) new Star(TCetiEBlocksStrings.decrypt("")).setParentSolarSystem(tcetiSystem).setTierRequired(-1);
		tcetiStar.setBodyIcon(new ResourceLocation(TCetiEBlocksStrings.decrypt(""), TCetiEBlocksStrings.decrypt("")));
		tcetiSystem.setMainStar(tcetiStar);
		// Registers the system before the planet that names it as parent.
		GalaxyRegistry.registerSolarSystem(tcetiSystem);

		// Uses the same distance as Vega B, with orbit time 1.5 and phase shift 1.0; the planet
		// requires tier 8.
		tcetiE = (Planet) new Planet(TCetiEBlocksStrings.decrypt("")).setParentSolarSystem(tcetiSystem).setPhaseShift(1.0F).setRelativeDistanceFromCenter(new ScalableDistance(1.0F, 1.0F)).setRelativeOrbitTime(1.5F).setTierRequired(8);
		tcetiE.setBodyIcon(new ResourceLocation(TCetiEBlocksStrings.decrypt(""), TCetiEBlocksStrings.decrypt("")));

		// With the dimension disabled, the planet is still registered, only without dimension info
		// or a teleport type.
		if (GSConfigDimensions.enableTCetiE)
		{
			tcetiE.setDimensionInfo(GSConfigDimensions.dimensionIDTCetiE, WorldProviderTCetiE.class);
			GalacticraftRegistry.registerTeleportType(WorldProviderTCetiE.class, new WorldProviderTCetiE());
		}

		GalaxyRegistry.registerPlanet(tcetiE);
	}
}
