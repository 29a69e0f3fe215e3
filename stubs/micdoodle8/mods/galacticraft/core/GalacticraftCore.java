// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core;

import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderMoon;
import micdoodle8.mods.galacticraft.core.network.GalacticraftChannelHandler;
import micdoodle8.mods.galacticraft.core.proxy.CommonProxyCore;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

/** Galacticraft Core's mod class: its asset prefixes, packet pipeline, proxy and the Sol system it registers. */
public class GalacticraftCore {
    public static final String ASSET_PREFIX = "galacticraftcore";
    public static final String TEXTURE_PREFIX = ASSET_PREFIX + ":";

    /**
     * Created when this stub class loads, unlike Galacticraft, where Forge injects the mod
     * instance and chooses the proxy by side.
     */
    public static GalacticraftCore instance = new GalacticraftCore();
    public static CommonProxyCore proxy = new CommonProxyCore();
    public static GalacticraftChannelHandler packetPipeline = new GalacticraftChannelHandler();
    public static boolean isPlanetsLoaded = true;
    /** the rocket fuel fluid */
    public static net.minecraftforge.fluids.Fluid fluidFuel = new net.minecraftforge.fluids.Fluid("fuel");

    public static SolarSystem solarSystemSol;
    public static Planet planetOverworld;
    public static Moon moonMoon;

    static {
        solarSystemSol = new SolarSystem("sol", "milkyWay").setMapPosition(new Vector3(0.0, 0.0, 0.0));
        Star starSol = new Star("sol").setParentSolarSystem(solarSystemSol);
        starSol.setTierRequired(-1);
        solarSystemSol.setMainStar(starSol);
        GalaxyRegistry.registerSolarSystem(solarSystemSol);

        planetOverworld = new Planet("overworld").setParentSolarSystem(solarSystemSol);
        planetOverworld.setRelativeOrbitTime(1.0F).setTierRequired(1);
        GalaxyRegistry.registerPlanet(planetOverworld);

        moonMoon = new Moon("moon").setParentPlanet(planetOverworld);
        moonMoon.setRelativeSize(0.2667F).setRelativeOrbitTime(0.01F).setTierRequired(1)
                .setDimensionInfo(ConfigManagerCore.idDimensionMoon, WorldProviderMoon.class, false);
        GalaxyRegistry.registerMoon(moonMoon);
    }
}
