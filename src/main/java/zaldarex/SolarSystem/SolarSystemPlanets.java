/*
 * Builds the Solar System's bodies in one pass of init, in an order the code depends on. Planets
 * come first, then the moons and stations that name them as parents. Tiers and dimensions follow,
 * then BodiesInfo entries, galaxy map registration and finally teleport types for enabled
 * dimensions. MarsModule.planetMars and GalacticraftCore.solarSystemSol must already exist, since
 * both become parents. Jupiter, Saturn, Uranus and Neptune only get an orbit and a map entry, with
 * no tier, dimension or BodiesInfo record.
 */
package zaldarex.SolarSystem;

import zaldarex.ZaldaRexStrings;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;
import zaldarex.SolarSystem.moons.callisto.dimension.WorldProviderCallisto;
import zaldarex.SolarSystem.moons.deimos.dimension.WorldProviderDeimos;
import zaldarex.SolarSystem.moons.enceladus.dimension.WorldProviderEnceladus;
import zaldarex.SolarSystem.moons.europa.dimension.WorldProviderEuropa;
import zaldarex.SolarSystem.moons.ganymede.dimension.WorldProviderGanymede;
import zaldarex.SolarSystem.moons.io.dimension.WorldProviderIo;
import zaldarex.SolarSystem.moons.miranda.dimension.WorldProviderMiranda;
import zaldarex.SolarSystem.moons.oberon.dimension.WorldProviderOberon;
import zaldarex.SolarSystem.moons.phobos.dimension.WorldProviderPhobos;
import zaldarex.SolarSystem.moons.proteus.dimension.WorldProviderProteus;
import zaldarex.SolarSystem.moons.titan.dimension.WorldProviderTitan;
import zaldarex.SolarSystem.moons.triton.dimension.WorldProviderTriton;
import zaldarex.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.SolarSystem.planets.haumea.dimension.TeleportTypeHaumea;
import zaldarex.SolarSystem.planets.haumea.dimension.WorldProviderHaumea;
import zaldarex.SolarSystem.planets.kuiperbelt.dimension.WorldProviderKuiper;
import zaldarex.SolarSystem.planets.makemake.dimension.WorldProviderMakemake;
import zaldarex.SolarSystem.planets.mercury.dimension.WorldProviderMercury;
import zaldarex.SolarSystem.planets.pluto.dimension.WorldProviderPluto;
import zaldarex.SolarSystem.planets.venus.dimension.WorldProviderVenus;
import zaldarex.SolarSystem.satellites.mars.dimension.WorldProviderMarsSS;
import zaldarex.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.Satellite;
import micdoodle8.mods.galacticraft.api.world.IAtmosphericGas;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.planets.mars.MarsModule;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;

/**
 * The planets, moons and space stations of the Solar System: each gets its place on the map, the
 * rocket tier it needs and, where GSConfigDimensions enables it, its dimension and world provider.
 */
public class SolarSystemPlanets
{
	/**
	 * Static handles that stay null until init runs and are replaced with new objects if it runs
	 * again.
	 */
	public static Planet planetMercury;
	public static Planet planetVenus;
	public static Planet planetCeres;
	public static Planet planetJupiter;
	public static Planet planetSaturn;
	public static Planet planetUranus;
	public static Planet planetNeptune;
	public static Planet planetPluto;
	public static Planet planetKuiper;
	public static Planet planetHaumea;
	public static Planet planetMakemake;

	/**
	 * Moons, each built around a planet made above or around Galacticraft's Mars.
	 */
	public static Moon phobosMars;
	public static Moon deimosMars;
	public static Moon ioJupiter;
	public static Moon europaJupiter;
	public static Moon ganymedeJupiter;
	public static Moon callistoJupiter;
	public static Moon enceladusSaturn;
	public static Moon titanSaturn;
	public static Moon mirandaUranus;
	public static Moon oberonUranus;
	public static Moon proteusNeptune;
	public static Moon tritonNeptune;

	/**
	 * Both stations share one fixed orbit from makeSpaceStation.
	 */
	public static Satellite marsSpaceStation;
	public static Satellite venusSpaceStation;

	public static void init()
	{
		// The arguments are distance, orbit time, size and phase shift. Distance grows by 0.25 per
		// body, except for the jump from Venus at 0.75 to Ceres at 1.5. Orbit times run from
		// Mercury's 0.24 to Makemake's 309.
		planetMercury = makePlanet(0.5F, 0.24F, 0.38F, 1.0F);
		planetVenus = makePlanet(0.75F, 0.62F, 0.95F, 2.0F);
		planetCeres = makePlanet(1.5F, 4.6F, 0.1F, 3.0F);
		planetJupiter = makePlanet(1.75F, 11.86F, 2.0F, 4.0F);
		planetSaturn = makePlanet(2.0F, 29.46F, 1.8F, 5.0F);
		// Phase shifts are not ordered by distance: Uranus gets 0.5 after Saturn's 5.0.
		planetUranus = makePlanet(2.25F, 84.0F, 1.5F, 0.5F);
		planetNeptune = makePlanet(2.5F, 164.8F, 1.4F, 1.5F);
		planetPluto = makePlanet(2.75F, 248.0F, 0.18F, 2.5F);
		planetKuiper = makePlanet(3.0F, 280.0F, 0.2F, 3.5F);
		planetHaumea = makePlanet(3.25F, 283.0F, 0.12F, 4.5F);
		planetMakemake = makePlanet(3.5F, 309.0F, 0.11F, 5.5F);
		// atmosphereComponent returns the body, so the calls chain; Venus and Pluto are the only
		// planets given gases.
		planetVenus.atmosphereComponent(IAtmosphericGas.CO2).atmosphereComponent(IAtmosphericGas.NITROGEN);
		planetPluto.atmosphereComponent(IAtmosphericGas.NITROGEN).atmosphereComponent(IAtmosphericGas.METHANE);
		// Only Saturn and Uranus get ring colours, given as RGB fractions between 0 and 1.
		planetSaturn.setRingColorRGB(0.6F, 0.55F, 0.45F);
		planetUranus.setRingColorRGB(0.5F, 0.6F, 0.7F);

		// Parents must exist first: MarsModule.planetMars comes from Galacticraft and the rest
		// from the lines above. Jupiter's moons sit 4 apart at 10, 14, 18 and 22; each later
		// planet has one near moon at 10 and one at 16.
		phobosMars = makeMoon(MarsModule.planetMars, 8.0F, 0.32F, 0.2F, 1.0F);
		deimosMars = makeMoon(MarsModule.planetMars, 12.0F, 1.26F, 0.2F, 3.0F);
		ioJupiter = makeMoon(planetJupiter, 10.0F, 1.77F, 0.35F, 0.5F);
		europaJupiter = makeMoon(planetJupiter, 14.0F, 3.55F, 0.3F, 2.0F);
		ganymedeJupiter = makeMoon(planetJupiter, 18.0F, 7.15F, 0.4F, 3.5F);
		callistoJupiter = makeMoon(planetJupiter, 22.0F, 16.7F, 0.38F, 5.0F);
		enceladusSaturn = makeMoon(planetSaturn, 10.0F, 1.37F, 0.2F, 1.0F);
		titanSaturn = makeMoon(planetSaturn, 16.0F, 15.9F, 0.4F, 4.0F);
		mirandaUranus = makeMoon(planetUranus, 10.0F, 1.41F, 0.2F, 2.0F);
		oberonUranus = makeMoon(planetUranus, 16.0F, 13.5F, 0.3F, 5.0F);
		proteusNeptune = makeMoon(planetNeptune, 10.0F, 1.12F, 0.2F, 0.5F);
		tritonNeptune = makeMoon(planetNeptune, 16.0F, 5.88F, 0.3F, 3.0F);
		// Titan and Triton are the only moons given gases.
		titanSaturn.atmosphereComponent(IAtmosphericGas.NITROGEN).atmosphereComponent(IAtmosphericGas.METHANE);
		tritonNeptune.atmosphereComponent(IAtmosphericGas.NITROGEN);

		// One station around Mars and one around Venus, so planetVenus must already be built.
		marsSpaceStation = makeSpaceStation(MarsModule.planetMars);
		venusSpaceStation = makeSpaceStation(planetVenus);

		// Each call sets the rocket tier needed, and the dimension only when its flag is true.
		// Tier 2 is for Venus, Phobos, Deimos and the stations; 3 for Mercury and Ceres; 4 for
		// Jupiter's moons; 5 for Saturn's; 6 for those of Uranus and Neptune; 7 for Pluto and the
		// outer bodies.
		setWorld(planetMercury, 3, GSConfigDimensions.enableMercury, GSConfigDimensions.dimensionIDMercury, WorldProviderMercury.class);
		setWorld(planetVenus, 2, GSConfigDimensions.enableVenus, GSConfigDimensions.dimensionIDVenus, WorldProviderVenus.class);
		setWorld(planetCeres, 3, GSConfigDimensions.enableCeres, GSConfigDimensions.dimensionIDCeres, WorldProviderCeres.class);
		setWorld(planetPluto, 7, GSConfigDimensions.enablePluto, GSConfigDimensions.dimensionIDPluto, WorldProviderPluto.class);
		setWorld(planetKuiper, 7, GSConfigDimensions.enableKuiperBelt, GSConfigDimensions.dimensionIDKuiperBelt, WorldProviderKuiper.class);
		setWorld(planetHaumea, 7, GSConfigDimensions.enableHaumea, GSConfigDimensions.dimensionIDHaumea, WorldProviderHaumea.class);
		setWorld(planetMakemake, 7, GSConfigDimensions.enableMakemake, GSConfigDimensions.dimensionIDMakemake, WorldProviderMakemake.class);
		setWorld(phobosMars, 2, GSConfigDimensions.enablePhobos, GSConfigDimensions.dimensionIDPhobos, WorldProviderPhobos.class);
		setWorld(deimosMars, 2, GSConfigDimensions.enableDeimos, GSConfigDimensions.dimensionIDDeimos, WorldProviderDeimos.class);
		setWorld(ioJupiter, 4, GSConfigDimensions.enableIo, GSConfigDimensions.dimensionIDIo, WorldProviderIo.class);
		setWorld(europaJupiter, 4, GSConfigDimensions.enableEuropa, GSConfigDimensions.dimensionIDEuropa, WorldProviderEuropa.class);
		setWorld(ganymedeJupiter, 4, GSConfigDimensions.enableGanymede, GSConfigDimensions.dimensionIDGanymede, WorldProviderGanymede.class);
		setWorld(callistoJupiter, 4, GSConfigDimensions.enableCallisto, GSConfigDimensions.dimensionIDCallisto, WorldProviderCallisto.class);
		setWorld(enceladusSaturn, 5, GSConfigDimensions.enableEnceladus, GSConfigDimensions.dimensionIDEnceladus, WorldProviderEnceladus.class);
		setWorld(titanSaturn, 5, GSConfigDimensions.enableTitan, GSConfigDimensions.dimensionIDTitan, WorldProviderTitan.class);
		setWorld(mirandaUranus, 6, GSConfigDimensions.enableMiranda, GSConfigDimensions.dimensionIDMiranda, WorldProviderMiranda.class);
		setWorld(oberonUranus, 6, GSConfigDimensions.enableOberon, GSConfigDimensions.dimensionIDOberon, WorldProviderOberon.class);
		setWorld(proteusNeptune, 6, GSConfigDimensions.enableProteus, GSConfigDimensions.dimensionIDProteus, WorldProviderProteus.class);
		setWorld(tritonNeptune, 6, GSConfigDimensions.enableTriton, GSConfigDimensions.dimensionIDTriton, WorldProviderTriton.class);
		// The stations use their own orbit dimension IDs, dimensionIDMarsOrbit and
		// dimensionIDVenusOrbit.
		setWorld(marsSpaceStation, 2, GSConfigDimensions.enableMarsSS, GSConfigDimensions.dimensionIDMarsOrbit, WorldProviderMarsSS.class);
		setWorld(venusSpaceStation, 2, GSConfigDimensions.enableVenusSS, GSConfigDimensions.dimensionIDVenusOrbit, WorldProviderVenusSS.class);

		// One entry per body given a world above, 21 in all, whether or not its dimension is
		// enabled; the gas giants have none. Venus and Titan are the only entries with a nonzero
		// fourth argument.
		BodiesInfo.registerBody(planetMercury, 0.050F, 2, 0.0F, 96000L, false, 0, true);
		BodiesInfo.registerBody(planetVenus, 0.008F, 3, 1.0F, 192000L, false, 90, true);
		BodiesInfo.registerBody(planetCeres, 0.078F, -1, 0.0F, 9000L, false, 0, false);
		BodiesInfo.registerBody(planetPluto, 0.075F, -3, 0.0F, 153000L, false, 0, false);
		BodiesInfo.registerBody(planetKuiper, 0.078F, -3, 0.0F, 24000L, false, 0, false);
		BodiesInfo.registerBody(planetHaumea, 0.076F, -3, 0.0F, 4000L, false, 0, false);
		BodiesInfo.registerBody(planetMakemake, 0.076F, -3, 0.0F, 22800L, false, 0, false);
		BodiesInfo.registerBody(phobosMars, 0.078F, -1, 0.0F, 7600L, false, 0, true);
		BodiesInfo.registerBody(deimosMars, 0.078F, -1, 0.0F, 30300L, false, 0, true);
		BodiesInfo.registerBody(ioJupiter, 0.065F, 1, 0.0F, 42500L, false, 0, true);
		BodiesInfo.registerBody(europaJupiter, 0.069F, -2, 0.0F, 85200L, false, 0, true);
		BodiesInfo.registerBody(ganymedeJupiter, 0.068F, -2, 0.0F, 24000L, false, 0, false);
		BodiesInfo.registerBody(callistoJupiter, 0.070F, -2, 0.0F, 96000L, false, 0, false);
		BodiesInfo.registerBody(enceladusSaturn, 0.078F, -3, 0.0F, 32900L, false, 0, false);
		BodiesInfo.registerBody(titanSaturn, 0.069F, -2, 0.5F, 96000L, false, 150, false);
		BodiesInfo.registerBody(mirandaUranus, 0.078F, -3, 0.0F, 33800L, false, 0, false);
		BodiesInfo.registerBody(oberonUranus, 0.077F, -3, 0.0F, 96000L, false, 0, false);
		BodiesInfo.registerBody(proteusNeptune, 0.078F, -3, 0.0F, 27000L, false, 0, false);
		BodiesInfo.registerBody(tritonNeptune, 0.074F, -3, 0.0F, 70800L, false, 1, false);
		BodiesInfo.registerBody(marsSpaceStation, 0.075F, 0, 0.0F, 24000L, false, 0, true);
		BodiesInfo.registerBody(venusSpaceStation, 0.075F, 0, 0.0F, 24000L, false, 0, true);

		// Every body built above joins the map: eleven planets, twelve moons and two stations,
		// including the four gas giants that have no dimension.
		GalaxyRegistry.registerPlanet(planetMercury);
		GalaxyRegistry.registerPlanet(planetVenus);
		GalaxyRegistry.registerPlanet(planetCeres);
		GalaxyRegistry.registerPlanet(planetJupiter);
		GalaxyRegistry.registerPlanet(planetSaturn);
		GalaxyRegistry.registerPlanet(planetUranus);
		GalaxyRegistry.registerPlanet(planetNeptune);
		GalaxyRegistry.registerPlanet(planetPluto);
		GalaxyRegistry.registerPlanet(planetKuiper);
		GalaxyRegistry.registerPlanet(planetHaumea);
		GalaxyRegistry.registerPlanet(planetMakemake);
		GalaxyRegistry.registerMoon(phobosMars);
		GalaxyRegistry.registerMoon(deimosMars);
		GalaxyRegistry.registerMoon(ioJupiter);
		GalaxyRegistry.registerMoon(europaJupiter);
		GalaxyRegistry.registerMoon(ganymedeJupiter);
		GalaxyRegistry.registerMoon(callistoJupiter);
		GalaxyRegistry.registerMoon(enceladusSaturn);
		GalaxyRegistry.registerMoon(titanSaturn);
		GalaxyRegistry.registerMoon(mirandaUranus);
		GalaxyRegistry.registerMoon(oberonUranus);
		GalaxyRegistry.registerMoon(proteusNeptune);
		GalaxyRegistry.registerMoon(tritonNeptune);
		GalaxyRegistry.registerSatellite(marsSpaceStation);
		GalaxyRegistry.registerSatellite(venusSpaceStation);

		// Only enabled dimensions get a teleport type. Each uses a fresh provider instance, except
		// Haumea, which uses TeleportTypeHaumea. The order differs from the setWorld calls, but
		// each flag still pairs with its own provider class, and all 21 worlds are covered.
		if (GSConfigDimensions.enableMercury) GalacticraftRegistry.registerTeleportType(WorldProviderMercury.class, new WorldProviderMercury());
		if (GSConfigDimensions.enableVenus) GalacticraftRegistry.registerTeleportType(WorldProviderVenus.class, new WorldProviderVenus());
		if (GSConfigDimensions.enableCeres) GalacticraftRegistry.registerTeleportType(WorldProviderCeres.class, new WorldProviderCeres());
		if (GSConfigDimensions.enableKuiperBelt) GalacticraftRegistry.registerTeleportType(WorldProviderKuiper.class, new WorldProviderKuiper());
		if (GSConfigDimensions.enableHaumea) GalacticraftRegistry.registerTeleportType(WorldProviderHaumea.class, new TeleportTypeHaumea());
		if (GSConfigDimensions.enableMakemake) GalacticraftRegistry.registerTeleportType(WorldProviderMakemake.class, new WorldProviderMakemake());
		if (GSConfigDimensions.enableDeimos) GalacticraftRegistry.registerTeleportType(WorldProviderDeimos.class, new WorldProviderDeimos());
		if (GSConfigDimensions.enableIo) GalacticraftRegistry.registerTeleportType(WorldProviderIo.class, new WorldProviderIo());
		if (GSConfigDimensions.enableEuropa) GalacticraftRegistry.registerTeleportType(WorldProviderEuropa.class, new WorldProviderEuropa());
		if (GSConfigDimensions.enableGanymede) GalacticraftRegistry.registerTeleportType(WorldProviderGanymede.class, new WorldProviderGanymede());
		if (GSConfigDimensions.enableEnceladus) GalacticraftRegistry.registerTeleportType(WorldProviderEnceladus.class, new WorldProviderEnceladus());
		if (GSConfigDimensions.enableTitan) GalacticraftRegistry.registerTeleportType(WorldProviderTitan.class, new WorldProviderTitan());
		if (GSConfigDimensions.enableMiranda) GalacticraftRegistry.registerTeleportType(WorldProviderMiranda.class, new WorldProviderMiranda());
		if (GSConfigDimensions.enableOberon) GalacticraftRegistry.registerTeleportType(WorldProviderOberon.class, new WorldProviderOberon());
		if (GSConfigDimensions.enableMarsSS) GalacticraftRegistry.registerTeleportType(WorldProviderMarsSS.class, new WorldProviderMarsSS());
		if (GSConfigDimensions.enableVenusSS) GalacticraftRegistry.registerTeleportType(WorldProviderVenusSS.class, new WorldProviderVenusSS());
		if (GSConfigDimensions.enablePhobos) GalacticraftRegistry.registerTeleportType(WorldProviderPhobos.class, new WorldProviderPhobos());
		if (GSConfigDimensions.enableCallisto) GalacticraftRegistry.registerTeleportType(WorldProviderCallisto.class, new WorldProviderCallisto());
		if (GSConfigDimensions.enablePluto) GalacticraftRegistry.registerTeleportType(WorldProviderPluto.class, new WorldProviderPluto());
		if (GSConfigDimensions.enableProteus) GalacticraftRegistry.registerTeleportType(WorldProviderProteus.class, new WorldProviderProteus());
		if (GSConfigDimensions.enableTriton) GalacticraftRegistry.registerTeleportType(WorldProviderTriton.class, new WorldProviderTriton());
	}

	/**
	 * The name comes from ZaldaRexStrings and the parent is Galacticraft's Sol system; the orbit
	 * is applied before the planet is returned.
	 */
	private static Planet makePlanet(float distance, float orbitTime, float size, float phaseShift)
	{
		Planet planet = new Planet(ZaldaRexStrings.decode("")).setParentSolarSystem(GalacticraftCore.solarSystemSol);
		setOrbit(planet, distance, orbitTime, size, phaseShift);
		return planet;
	}

	/**
	 * Same pattern as makePlanet, with a parent planet in place of a solar system.
	 */
	private static Moon makeMoon(Planet parent, float distance, float orbitTime, float size, float phaseShift)
	{
		Moon moon = new Moon(ZaldaRexStrings.decode("")).setParentPlanet(parent);
		setOrbit(moon, distance, orbitTime, size, phaseShift);
		return moon;
	}

	private static Satellite makeSpaceStation(Planet parent)
	{
		// Every station gets distance 9.0, orbit time 0.2, size 0.2 and no phase shift, whatever
		// its parent.
		Satellite station = new Satellite(ZaldaRexStrings.decode("")).setParentBody(parent);
		setOrbit(station, 9.0F, 0.2F, 0.2F, 0.0F);
		return station;
	}

	private static void setOrbit(CelestialBody body, float distance, float orbitTime, float size, float phaseShift)
	{
		// The one distance fills both fields of ScalableDistance, so its two values match; Mercury
		// gets (0.5, 0.5).
		body.setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(distance, distance));
		body.setRelativeOrbitTime(orbitTime);
		body.setRelativeSize(size);
		body.setPhaseShift(phaseShift);
		// The icon's domain and path come from ZaldaRexStrings, as set for every body built here.
		body.setBodyIcon(new ResourceLocation(ZaldaRexStrings.decode(""), ZaldaRexStrings.decode("")));
	}

	private static void setWorld(CelestialBody body, int tier, boolean enabled, int dimensionID, Class<? extends WorldProvider> provider)
	{
		// The tier is set even when the dimension is disabled; dimensionID is then ignored and the
		// body gets no world of its own.
		body.setTierRequired(tier);
		if (enabled)
		{
			body.setDimensionInfo(dimensionID, provider);
		}
	}
}
