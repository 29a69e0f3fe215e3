/*
 * Builds the mod's items and registers them with Forge's GameRegistry; initialize creates each
 * item before registerItems passes it on, because registerItem calls a method on it.
 */
package zaldarex.BarnardsSystem.core.registers.items;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemStrawberry;

import net.minecraft.item.Item;

public class BRItems 
{
	public static Item UnknowWaterBucket;
	
	
	//Barnarda C
	public static Item BarnardaStrawberry;
	
	
	public static void initialize() 
	{
		BarnardaStrawberry = new ItemStrawberry();
		
		registerItems();
		oreDictRegistration();
		
	}
	
	
	private static void registerItems() 
	{
		registerItem(BarnardaStrawberry);
	}
	
	public static void registerItem(Item item) 
	{		
		// The registration name comes from the item's func_77658_a, and the third argument, the
		// owning mod id, comes from BRItemsCipher1.decrypt.
		GameRegistry.registerItem(item, item.func_77658_a(), BRItemsCipher1.decrypt(""));
		
	}
	
	public static void oreDictRegistration() 
	{
	}
	
}
