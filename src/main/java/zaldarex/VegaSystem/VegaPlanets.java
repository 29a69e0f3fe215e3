/*
 * Builds and registers the Vega system the same way TCetiPlanets does for Tau Ceti. preInit
 * creates the Vega B blocks through VGBlocks. init builds the system, star and planet, keeps them
 * in static fields and registers them. All names and icon locations come from
 * VegaBStrings0.decode.
 */
package zaldarex.VegaSystem;

import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.VegaSystem.core.registers.blocks.VGBlocks;
import zaldarex.VegaSystem.planets.vegaB.dimension.WorldProviderVegaB;
import zaldarex.VegaSystem.planets.vegaB.world.gen.biome.VegaBStrings0;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody.ScalableDistance;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.util.ResourceLocation;

/**
 * The Vega system: its star and its planet B.
 */
public class VegaPlanets
{
	public static SolarSystem vegaSystem;
	public static Star vegaStar;
	public static Planet vegaB;

	public static void preInit()
	{
		VGBlocks.initialize();
	}

	public static void init()
	{
		// Map position (1.5, 1.5) mirrors Tau Ceti's (-1.5, -1.5) across the origin.
		vegaSystem = new SolarSystem(VegaBStrings0.decode(""), VegaBStrings0.decode("")).setMapPosition(new Vector3(1.5F, 1.5F, 0.0F));
		vegaStar = (Star) new Star(VegaBStrings0.decode("")).setParentSolarSystem(vegaSystem).setTierRequired(-1);
		vegaStar.setBodyIcon(new ResourceLocation(VegaBStrings0.decode(""), VegaBStrings0.decode("")));
		vegaSystem.setMainStar(vegaStar);
		GalaxyRegistry.registerSolarSystem(vegaSystem);

		// Phase shift 3.0 and orbit time 1.0 differ from Tau Ceti E's 1.0 and 1.5; the planet
		// requires tier 8.
		vegaB = (Planet) new Planet(VegaBStrings0.decode("")).setParentSolarSystem(vegaSystem).setPhaseShift(3.0F).setRelativeDistanceFromCenter(new ScalableDistance(1.0F, 1.0F)).setRelativeOrbitTime(1.0F).setTierRequired(8);
		vegaB.setBodyIcon(new ResourceLocation(VegaBStrings0.decode(""), VegaBStrings0.decode("")));

		// When the config disables the dimension, the planet is still registered but gets no
		// dimension info or teleport type. Its registration follows the system registration above.
		if (GSConfigDimensions.enableVegaB)
		{
			vegaB.setDimensionInfo(GSConfigDimensions.dimensionIDVegaB, WorldProviderVegaB.class);
			GalacticraftRegistry.registerTeleportType(WorldProviderVegaB.class, new WorldProviderVegaB());
		}

		GalaxyRegistry.registerPlanet(vegaB);
	}
}
