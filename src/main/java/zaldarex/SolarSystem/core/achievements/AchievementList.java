/*
 * Builds the five rocket achievements as a chain, with tier 4 as the root and each later tier
 * taking the one before as its parent, then registers them on one page. load() must run once
 * before AchEvent fires, because the fields stay null until then.
 */
package zaldarex.SolarSystem.core.achievements;

import zaldarex.SolarSystem.core.potions.RadiationCipher0;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/**
 * The mod's achievements: one for each rocket tier it adds, each following the one before.
 */
public class AchievementList
{
	public static Achievement tier4Rocket;
	public static Achievement tier5Rocket;
	public static Achievement tier6Rocket;
	public static Achievement tier7Rocket;
	public static Achievement tier8Rocket;

	public static void load()
	{
		// The numbers place each achievement on the page at columns 0 to 8, two apart, on row 0.
		// Keep this order, because each line passes the field set above it as its parent.
		tier4Rocket = new Achievement(RadiationCipher0.decrypt(""), RadiationCipher0.decrypt(""), 0, 0, GSItems.Tier4Rocket, null).func_75971_g();
		tier5Rocket = new Achievement(RadiationCipher0.decrypt(""), RadiationCipher0.decrypt(""), 2, 0, GSItems.Tier5Rocket, tier4Rocket).func_75971_g();
		tier6Rocket = new Achievement(RadiationCipher0.decrypt(""), RadiationCipher0.decrypt(""), 4, 0, GSItems.Tier6Rocket, tier5Rocket).func_75971_g();
		tier7Rocket = new Achievement(RadiationCipher0.decrypt(""), RadiationCipher0.decrypt(""), 6, 0, GSItems.Tier7Rocket, tier6Rocket).func_75971_g();
		tier8Rocket = new Achievement(RadiationCipher0.decrypt(""), RadiationCipher0.decrypt(""), 8, 0, GSItems.Tier8Rocket, tier7Rocket).func_75987_b().func_75971_g();

		AchievementPage.registerAchievementPage(new AchievementPage(RadiationCipher0.decrypt(""), tier4Rocket, tier5Rocket, tier6Rocket, tier7Rocket, tier8Rocket));
	}
}
