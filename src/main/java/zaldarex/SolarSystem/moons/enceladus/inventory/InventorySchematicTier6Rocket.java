/*
 * The crafting inventory of the tier 6 schematic container, with strings decoded by StringDecoder.
 */
package zaldarex.SolarSystem.moons.enceladus.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSInventorySchematicRocket;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import net.minecraft.inventory.Container;

public class InventorySchematicTier6Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier6Rocket(Container container)
	{
		// The superclass receives the owning container and the number 27.
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return StringDecoder.decrypt(encoded);
	}
}
