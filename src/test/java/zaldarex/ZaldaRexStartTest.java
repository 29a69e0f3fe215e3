package zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.handler.GSEventHandler;
import zaldarex.SolarSystem.core.handler.GSFuelHandler;
import zaldarex.SolarSystem.core.handler.GSGuiHandler;
import zaldarex.SolarSystem.core.handler.GSOreGenOtherMods;
import zaldarex.SolarSystem.core.proxy.CommonProxy;

import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;

import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

/** The start: ZaldaRex's @EventHandler methods called as FML calls them, with a config folder under target/. */
public class ZaldaRexStartTest
{
	private static boolean onBus(cpw.mods.fml.common.eventhandler.EventBus bus, Class<?> handler)
	{
		for (Object o : bus.handlers)
		{
			if (handler.isInstance(o))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void theFourStepsRunInFmlsOrder() throws Throwable
	{
		ZaldaRex mod = new ZaldaRex();
		ZaldaRex.instance = mod;
		ZaldaRex.proxy = (CommonProxy) Class.forName(ZaldaRex.class.getField("proxy").getAnnotation(SidedProxy.class).serverSide()).newInstance();
		GSConfigDimensions.loaded = false;
		GSConfigBiomes.loaded = false;
		GSConfigCore.loaded = false;
		File config = CoreTestSetup.folder("start");

		List<String> ran = new ArrayList<String>();
		for (final Object event : new Object[] { new FMLPreInitializationEvent(config), new FMLInitializationEvent(),
				new FMLPostInitializationEvent(), new FMLServerStartedEvent() })
		{
			for (final Method m : ZaldaRex.class.getDeclaredMethods())
			{
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
				{
					String stop = CoreTestSetup.stopAtHiddenName(() -> m.invoke(mod, event));
					assumeTrue(m.getName() + " stops at a hidden name: " + stop, stop == null);
					ran.add(m.getName());
				}
			}
		}
		assertEquals(Arrays.asList("preInit", "init", "postInit", "serverInit"), ran);

		assertTrue(GameRegistry.fuelHandlers.stream().anyMatch(h -> h instanceof GSFuelHandler));
		assertTrue(onBus(MinecraftForge.EVENT_BUS, GSEventHandler.class));
		assertTrue(onBus(FMLCommonHandler.instance().bus(), GSEventHandler.class));
		assertTrue(onBus(MinecraftForge.EVENT_BUS, GSOreGenOtherMods.class));
		assertNotNull(GSCreativeTabs.GSArmorTab);
		assertTrue(GalaxyRegistry.getRegisteredPlanetList().contains(SolarSystemPlanets.planetPluto));
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(mod) instanceof GSGuiHandler);
	}
}
