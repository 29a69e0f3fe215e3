/*
 * Tier 7 key item: hands GSItemKeyChest one decoded key type and tier 7, and decodes strings
 * through ProteusStrings.decrypt.
 */
package zaldarex.SolarSystem.moons.proteus.items;

import zaldarex.SolarSystem.core.items.GSItemKeyChest;

public class Tier7KeyChest extends GSItemKeyChest
{
	public static String[] keyTypes = new String[] { ProteusStrings.decrypt("") };

	public Tier7KeyChest()
	{
		super(keyTypes, 7);
	}

	@Override
	protected String decode(String hidden)
	{
		return ProteusStrings.decrypt(hidden);
	}
}
