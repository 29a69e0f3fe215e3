/*
 * Tier 3 bench grid of 27 stacks, covering grid indices 0 to 26 of the shared bench layout.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import net.minecraft.inventory.Container;

public class InventorySchematicTier3Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier3Rocket(Container container)
	{
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(encoded);
	}
}
