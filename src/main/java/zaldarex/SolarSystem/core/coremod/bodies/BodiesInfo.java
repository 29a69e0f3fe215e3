package zaldarex.SolarSystem.core.coremod.bodies;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

/**
 * What a body's world is like, kept in lists that run side by side: the entry at a body's index in
 * bodies is that body's gravity, temperature, wind, day length, breathable air, atmospheric
 * pressure and solar radiation.
 */
public class BodiesInfo
{
	public static final List<CelestialBody> bodies = new ArrayList<CelestialBody>();
	public static final List<Float> gravityPlanet = new ArrayList<Float>();
	public static final List<Integer> tempPlanet = new ArrayList<Integer>();
	public static final List<Float> windPlanet = new ArrayList<Float>();
	public static final List<Long> dayPlanet = new ArrayList<Long>();
	public static final List<Boolean> breathablePlanet = new ArrayList<Boolean>();
	public static final List<Integer> pressurePlanet = new ArrayList<Integer>();
	public static final List<Boolean> solarPlanet = new ArrayList<Boolean>();

	/**
	 * Each call adds one entry to every list, which keeps the indexes aligned. Adding to a list on
	 * its own would shift the values of every later body. Registering a body twice gives it two
	 * indexes.
	 */
	public static void registerBody(CelestialBody body, float gravity, int temperature, float wind, long dayLength, boolean breathable, int pressure, boolean solarRadiation)
	{
		bodies.add(body);
		gravityPlanet.add(gravity);
		tempPlanet.add(temperature);
		windPlanet.add(wind);
		dayPlanet.add(dayLength);
		breathablePlanet.add(breathable);
		pressurePlanet.add(pressure);
		solarPlanet.add(solarRadiation);
	}
}
