/*
 * Listens for crafted items and, when the result is one of GSItems' five rocket items, grants the
 * player that tier's achievement from AchievementList; any other item does nothing. Items are
 * matched by reference.
 */
package zaldarex.SolarSystem.core.achievements;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import net.minecraft.item.Item;

/**
 * Gives the rocket achievements when a player crafts a rocket of that tier.
 */
public class AchEvent
{
	/**
	 * An instance must be registered on the bus that posts ItemCraftedEvent, or this method is
	 * never called.
	 */
	@SubscribeEvent
	public void onCrafting(PlayerEvent.ItemCraftedEvent event)
	{
		Item item = event.crafting.func_77973_b();

		if (item == GSItems.Tier4Rocket)
			event.player.func_71029_a(AchievementList.tier4Rocket);
		else if (item == GSItems.Tier5Rocket)
			event.player.func_71029_a(AchievementList.tier5Rocket);
		else if (item == GSItems.Tier6Rocket)
			event.player.func_71029_a(AchievementList.tier6Rocket);
		else if (item == GSItems.Tier7Rocket)
			event.player.func_71029_a(AchievementList.tier7Rocket);
		else if (item == GSItems.Tier8Rocket)
			event.player.func_71029_a(AchievementList.tier8Rocket);
	}
}
