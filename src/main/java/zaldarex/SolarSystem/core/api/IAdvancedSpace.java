package zaldarex.SolarSystem.core.api;

/**
 * Implemented by the world providers of bodies with an atmosphere model: its pressure and whether
 * the surface gets the star's radiation.
 */
public interface IAdvancedSpace
{
	/**
	 * The unit and range of the value are left to each world provider.
	 */
	int AtmosphericPressure();

	boolean SolarRadiation();
}
