/*
 * Tier 2 bench grid of 27 stacks, covering grid indices 0 to 26 that GSContainerSchematicRocket
 * lays out.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import net.minecraft.inventory.Container;

public class InventorySchematicTier2Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier2Rocket(Container container)
	{
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(encoded);
	}
}
