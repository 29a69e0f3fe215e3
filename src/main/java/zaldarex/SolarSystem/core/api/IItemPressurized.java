package zaldarex.SolarSystem.core.api;

/**
 * Marks armor that is part of a pressurized suit.
 */
public interface IItemPressurized
{
}
