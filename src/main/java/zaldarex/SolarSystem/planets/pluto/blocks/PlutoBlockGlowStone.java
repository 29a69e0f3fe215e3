/*
 * Glowstone block built with argument 4, with its strings run through Tier8Strings.decode.
 */
package zaldarex.SolarSystem.planets.pluto.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockGlowStone;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Strings;

public class PlutoBlockGlowStone extends GSBlockGlowStone
{
	public PlutoBlockGlowStone()
	{
		super(4);
	}

	@Override
	protected String decode(String hidden)
	{
		return Tier8Strings.decode(hidden);
	}
}
