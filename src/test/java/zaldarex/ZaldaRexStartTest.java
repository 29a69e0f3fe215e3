/*
 * Drives the mod's start by hand. It builds the mod object and its server proxy, clears the config
 * classes' loaded flags, and makes a config folder through CoreTestSetup. For each lifecycle event
 * in order it invokes every @Mod.EventHandler method whose parameter is exactly that event's
 * class. Each call runs inside CoreTestSetup.stopAtHiddenName, which gives back where the step
 * stopped, or null when it ran through. The test then checks the order of the calls and where the
 * first three stopped, and that what they registered before stopping is in the registries.
 */
package zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.pluto.entities.EntityTier8Rocket;
import zaldarex.SolarSystem.core.proxy.CommonProxy;

import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/** The start: ZaldaRex's @EventHandler methods called as FML calls them, with a config folder under target/. */
public class ZaldaRexStartTest
{
	@Test
	public void theFourStepsRunInFmlsOrder() throws Throwable
	{
		ZaldaRex mod = new ZaldaRex();
		ZaldaRex.instance = mod;
		// Reads the serverSide class name off the @SidedProxy annotation of the proxy field and
		// creates it, so the proxy is the server one.
		ZaldaRex.proxy = (CommonProxy) Class.forName(ZaldaRex.class.getField("proxy").getAnnotation(SidedProxy.class).serverSide()).newInstance();
		// Clears the three loaded flags so the configs are read again into this folder, whatever
		// an earlier test in the same JVM loaded.
		GSConfigDimensions.loaded = false;
		GSConfigBiomes.loaded = false;
		GSConfigCore.loaded = false;
		File config = CoreTestSetup.folder("start");

		List<String> ran = new ArrayList<String>();
		List<String> stops = new ArrayList<String>();
		for (final Object event : new Object[] { new FMLPreInitializationEvent(config), new FMLInitializationEvent(),
				new FMLPostInitializationEvent(), new FMLServerStartedEvent() })
		{
			// getDeclaredMethods has no fixed order. The outer loop over events is what orders
			// ran, as long as no two handlers take the same event.
			for (final Method m : ZaldaRex.class.getDeclaredMethods())
			{
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
				{
					// a step may stop only where a first-commit line resolves a class through a hidden name
					String stop = CoreTestSetup.stopAtHiddenName(() -> m.invoke(mod, event));
					// ran and stops are appended together, so index i of each describes the same
					// call.
					ran.add(m.getName());
					stops.add(stop);
				}
			}
		}
		assertEquals(Arrays.asList("preInit", "init", "postInit", "serverInit"), ran);
		// Only the first three steps have an expected stop. Each stop text is a chain of file:line
		// places joined by " <- ", and the check needs the expected place anywhere in that chain.
		String[] where = { "ItemSpacesuitJetPlate.java:41", "Tier8RocketRecipe.java:22", "CraftingRecipesTitan.java:30" };
		for (int i = 0; i < where.length; i++)
		{
			// The stop text itself is the failure message, so a miss shows the whole chain.
			assertTrue(stops.get(i), Arrays.asList(stops.get(i).split(" <- ")).contains(where[i]));
		}
		// serverInit runs to the end.
		assertNull(stops.get(3));

		// what the steps registered before they stopped
		assertNotNull(Block.field_149771_c.func_148750_c(GSBlocks.CeresBlocks));
		// A registry name for the item shows the rocket was registered before its step stopped.
		assertNotNull(Item.field_150901_e.func_148750_c(GSItems.Tier8Rocket));
		NBTTagCompound machine = new NBTTagCompound();
		new TileEntityAssemblyMachine().func_145841_b(machine);
		// Writing the tile entity's tag is used as the probe: an id key in it is taken as proof
		// the class was mapped.
		assertTrue("its tile entity is mapped", machine.func_74764_b("id"));
		assertTrue(EntityRegistry.modEntities.stream().anyMatch(e -> e.entityClass == EntityTier8Rocket.class));
		// The rocket schematic's id, as read from the config, must resolve to a registered recipe.
		assertNotNull(SchematicRegistry.getMatchingRecipeForID(GSConfigSchematics.idSchematicRocketT8));
	}
}
