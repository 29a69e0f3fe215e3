// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;

/**
 * Keeps the registered solar systems and bodies. Every registration is kept in a list (so duplicate
 * or empty names never throw); the maps by name keep the first body of each name. A body that has
 * dimension info with auto-registration on gets its provider registered with Forge as well.
 */
public class GalaxyRegistry {
    static final List<SolarSystem> solarSystemList = new ArrayList<SolarSystem>();
    static final List<Planet> planetList = new ArrayList<Planet>();
    static final List<Moon> moonList = new ArrayList<Moon>();
    static final List<Satellite> satelliteList = new ArrayList<Satellite>();
    static final Map<String, SolarSystem> solarSystems = new LinkedHashMap<String, SolarSystem>();
    static final Map<String, Planet> planets = new LinkedHashMap<String, Planet>();
    static final Map<String, Moon> moons = new LinkedHashMap<String, Moon>();
    static final Map<String, Satellite> satellites = new LinkedHashMap<String, Satellite>();

    public static boolean registerSolarSystem(SolarSystem solarSystem) {
        solarSystemList.add(solarSystem);
        return putFirst(solarSystems, solarSystem.getName(), solarSystem);
    }

    public static boolean registerPlanet(Planet planet) {
        planetList.add(planet);
        registerDimension(planet);
        return putFirst(planets, planet.getName(), planet);
    }

    public static boolean registerMoon(Moon moon) {
        moonList.add(moon);
        registerDimension(moon);
        return putFirst(moons, moon.getName(), moon);
    }

    public static boolean registerSatellite(Satellite satellite) {
        satelliteList.add(satellite);
        registerDimension(satellite);
        return putFirst(satellites, satellite.getName(), satellite);
    }

    private static void registerDimension(CelestialBody body) {
        if (body.getWorldProvider() != null && body.shouldAutoRegister()) {
            GalacticraftRegistry.registerProvider(body.getDimensionID(), body.getWorldProvider(), false, 0);
        }
    }

    private static <T> boolean putFirst(Map<String, T> map, String name, T value) {
        if (map.containsKey(name)) {
            return false;
        }
        map.put(name, value);
        return true;
    }

    public static List<Planet> getRegisteredPlanetList() {
        return planetList;
    }

    public static List<Moon> getRegisteredMoonList() {
        return moonList;
    }

    public static List<Satellite> getRegisteredSatelliteList() {
        return satelliteList;
    }

    public static List<SolarSystem> getRegisteredSolarSystemList() {
        return solarSystemList;
    }

    /** The first registered reachable body whose dimension is the given id, or null. */
    public static CelestialBody getCelestialBodyFromDimensionID(int dimensionID) {
        List<CelestialBody> all = new ArrayList<CelestialBody>();
        all.addAll(planetList);
        all.addAll(moonList);
        all.addAll(satelliteList);
        for (CelestialBody body : all) {
            if (body.getWorldProvider() != null && body.getDimensionID() == dimensionID) {
                return body;
            }
        }
        return null;
    }
}
