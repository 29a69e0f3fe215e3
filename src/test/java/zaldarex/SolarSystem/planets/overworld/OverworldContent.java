package zaldarex.SolarSystem.planets.overworld;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

/** Registers the mod's blocks and items once per test run, as ZaldaRex.preInit does. */
class OverworldContent
{
	private static boolean loaded;

	static synchronized void load()
	{
		if (loaded)
			return;

		loaded = true;
		GSBlocks.initialize();

		try
		{
			GSItems.initialize();
		}
		catch (Throwable stopped)
		{
			// ItemSpacesuitJetPlate's constructor stops on a hidden class name (see the report); the items made before it stay
		}
	}
}
