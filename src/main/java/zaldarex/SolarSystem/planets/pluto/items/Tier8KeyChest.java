/*
 * Key item with a single key type at tier 8, decoding strings through Tier8Strings.
 */
package zaldarex.SolarSystem.planets.pluto.items;

import zaldarex.SolarSystem.core.items.GSItemKeyChest;

public class Tier8KeyChest extends GSItemKeyChest
{
	public static String[] keyTypes = new String[] { Tier8Strings.decode("") };

	public Tier8KeyChest()
	{
		super(keyTypes, 8);
	}

	@Override
	protected String decode(String hidden)
	{
		return Tier8Strings.decode(hidden);
	}
}
