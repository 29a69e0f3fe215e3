// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.mars;

import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.world.IAtmosphericGas;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.planets.mars.dimension.WorldProviderMars;

/** Galacticraft Planets' Mars module: the planet Mars of the Sol system. */
public class MarsModule {
    public static Planet planetMars;

    static {
        planetMars = new Planet("mars").setParentSolarSystem(GalacticraftCore.solarSystemSol);
        planetMars.setRelativeSize(0.5319F).setRelativeDistanceFromCenter(1.25F).setRelativeOrbitTime(1.88F)
                .setTierRequired(2).setDimensionInfo(ConfigManagerMars.dimensionIDMars, WorldProviderMars.class, false);
        planetMars.atmosphereComponent(IAtmosphericGas.CO2).atmosphereComponent(IAtmosphericGas.ARGON).atmosphereComponent(IAtmosphericGas.NITROGEN);
        GalaxyRegistry.registerPlanet(planetMars);
    }
}
