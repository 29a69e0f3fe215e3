/*
 * The tier 5 rocket crafting matrix gives its container and the value 27 to the shared schematic
 * inventory and routes decode to a separate helper.
 */
package zaldarex.SolarSystem.moons.io.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSInventorySchematicRocket;

import net.minecraft.inventory.Container;

public class InventorySchematicTier5Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier5Rocket(Container container)
	{
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return SlotSchematicTier5Rocket$InventorySchematicTier5Rocket.decrypt(encoded);
	}
}
