/*
 * Creates Barnard's solar system, its main star and three planets, C, E and F, and registers them
 * with the Galacticraft galaxy registry. preInit sets up the item, block and fluid registries;
 * init then fills the five static fields. Each planet gets a dimension and a teleport type only
 * when its own config switch is on. All three planets are registered in the galaxy in every case.
 */
package zaldarex.BarnardsSystem;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocksDecoder0;
import zaldarex.BarnardsSystem.core.registers.fluids.BRFluids;
import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.WorldProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaE.dimension.WorldProviderBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaF.dimension.WorldProviderBarnardaF;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody.ScalableDistance;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.util.ResourceLocation;

/**
 * Barnard's star and its planets Barnarda C, E and F.
 */
public class BarnardsPlanets
{
	/**
	 * These static fields stay null until init runs. WorldProviderBarnardaC reads barnardaC from
	 * here.
	 */
	public static SolarSystem barnardsSystem;
	public static Star barnardsStar;
	public static Planet barnardaC;
	public static Planet barnardaE;
	public static Planet barnardaF;

	public static void preInit()
	{
		BRItems.initialize();
		BRBlocks.initialize();
		BRFluids.initialize();
	}

	public static void init()
	{
		// The system sits at (-1.5, 1.5) on the map, mirroring Alpha Centauri's (1.5, -1.5). The
		// star is attached and set as main star before the system is registered.
		barnardsSystem = new SolarSystem(BRBlocksDecoder0.decode(""), BRBlocksDecoder0.decode("")).setMapPosition(new Vector3(-1.5F, 1.5F, 0.0F));
		barnardsStar = (Star) new Star(BRBlocksDecoder0.decode("")).setParentSolarSystem(barnardsSystem).setTierRequired(-1);
		barnardsStar.setBodyIcon(new ResourceLocation(BRBlocksDecoder0.decode(""), BRBlocksDecoder0.decode("")));
		barnardsSystem.setMainStar(barnardsStar);
		GalaxyRegistry.registerSolarSystem(barnardsSystem);

		// The three orbits step out evenly. Distances are 0.75, 1.25 and 1.75, each 0.5 apart.
		// Orbit times are 1, 2 and 3. Phase shifts are 0, 2 and 4, which spread the planets around
		// the star. All three require tier 8.
		barnardaC = (Planet) new Planet(BRBlocksDecoder0.decode("")).setParentSolarSystem(barnardsSystem).setPhaseShift(0.0F).setRelativeDistanceFromCenter(new ScalableDistance(0.75F, 0.75F)).setRelativeOrbitTime(1.0F).setTierRequired(8);
		barnardaE = (Planet) new Planet(BRBlocksDecoder0.decode("")).setParentSolarSystem(barnardsSystem).setPhaseShift(2.0F).setRelativeDistanceFromCenter(new ScalableDistance(1.25F, 1.25F)).setRelativeOrbitTime(2.0F).setTierRequired(8);
		barnardaF = (Planet) new Planet(BRBlocksDecoder0.decode("")).setParentSolarSystem(barnardsSystem).setPhaseShift(4.0F).setRelativeDistanceFromCenter(new ScalableDistance(1.75F, 1.75F)).setRelativeOrbitTime(3.0F).setTierRequired(8);
		barnardaC.setBodyIcon(new ResourceLocation(BRBlocksDecoder0.decode(""), BRBlocksDecoder0.decode("")));
		barnardaE.setBodyIcon(new ResourceLocation(BRBlocksDecoder0.decode(""), BRBlocksDecoder0.decode("")));
		barnardaF.setBodyIcon(new ResourceLocation(BRBlocksDecoder0.decode(""), BRBlocksDecoder0.decode("")));

		// Each planet is handled alone. For example, with only enableBarnardaE on, E gets
		// dimension dimensionIDBarnardaE and a teleport type, while C and F are still shown on the
		// map but have no world.
		if (GSConfigDimensions.enableBarnardaC)
		{
			barnardaC.setDimensionInfo(GSConfigDimensions.dimensionIDBarnardaC, WorldProviderBarnardaC.class);
			// The teleport type is keyed by the provider class handed to setDimensionInfo on the
			// line above; the two must name the same class.
			GalacticraftRegistry.registerTeleportType(WorldProviderBarnardaC.class, new WorldProviderBarnardaC());
		}

		if (GSConfigDimensions.enableBarnardaE)
		{
			barnardaE.setDimensionInfo(GSConfigDimensions.dimensionIDBarnardaE, WorldProviderBarnardaE.class);
			GalacticraftRegistry.registerTeleportType(WorldProviderBarnardaE.class, new WorldProviderBarnardaE());
		}

		if (GSConfigDimensions.enableBarnardaF)
		{
			barnardaF.setDimensionInfo(GSConfigDimensions.dimensionIDBarnardaF, WorldProviderBarnardaF.class);
			GalacticraftRegistry.registerTeleportType(WorldProviderBarnardaF.class, new WorldProviderBarnardaF());
		}

		// Registration happens after the config blocks, so each planet is registered with whatever
		// dimension info it was given.
		GalaxyRegistry.registerPlanet(barnardaC);
		GalaxyRegistry.registerPlanet(barnardaE);
		GalaxyRegistry.registerPlanet(barnardaF);
	}
}
