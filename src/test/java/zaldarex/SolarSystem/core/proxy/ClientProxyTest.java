/*
 * Boots the client proxy once through its three load stages, then checks what it hooks into the
 * host. First, the renderers registered for entities, tile entities and block render IDs. Second,
 * the sky, cloud and weather renderers a world provider gains once the client is in its world and
 * a client tick passes. enter() brings that about by installing a WorldClient holding the provider
 * as the client's current world and posting a START ClientTickEvent on FML's bus. provider()
 * builds each provider reflectively under CoreTestSetup.stopAtHiddenName and yields null for those
 * whose construction stops, which the sky test skips. Static state such as
 * CloudProviderVenus.cloudTickCounter is shared by all tests.
 */
package zaldarex.SolarSystem.core.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import zaldarex.CoreTestSetup;
import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.WorldProviderACentauri;
import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.sky.SkyProviderACentauriBb;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockCrystal;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockLamp;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockStalactite;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.WorldProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky.CloudProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky.SkyProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.render.entities.RenderBarnardaCMob;
import zaldarex.BarnardsSystem.planets.barnardaC.render.tile.TileEntityLampRenderer;
import zaldarex.BarnardsSystem.planets.barnardaC.render.tile.TileEntityStalactiteRenderer;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockLampTE;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.BarnardsSystem.planets.barnardaE.dimension.WorldProviderBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaE.dimension.sky.SkyProviderBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaF.dimension.WorldProviderBarnardaF;
import zaldarex.BarnardsSystem.planets.barnardaF.dimension.sky.SkyProviderBarnardaF;
import zaldarex.SolarSystem.core.render.entities.RenderPlayerGS;
import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.callisto.dimension.WorldProviderCallisto;
import zaldarex.SolarSystem.moons.callisto.dimension.sky.SkyProviderCallisto;
import zaldarex.SolarSystem.moons.deimos.dimension.WorldProviderDeimos;
import zaldarex.SolarSystem.moons.deimos.dimension.sky.SkyProviderDeimos;
import zaldarex.SolarSystem.moons.enceladus.dimension.WorldProviderEnceladus;
import zaldarex.SolarSystem.moons.enceladus.dimension.sky.SkyProviderEnceladus;
import zaldarex.SolarSystem.moons.enceladus.entities.EntityTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.render.blocks.BlockRendererEnceladusTreasureChest;
import zaldarex.SolarSystem.moons.enceladus.render.entities.RenderTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.render.tile.TileEntityEnceladusTreasureChestRenderer;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;
import zaldarex.SolarSystem.moons.europa.dimension.WorldProviderEuropa;
import zaldarex.SolarSystem.moons.europa.dimension.sky.SkyProviderEuropa;
import zaldarex.SolarSystem.moons.ganymede.dimension.WorldProviderGanymede;
import zaldarex.SolarSystem.moons.ganymede.dimension.sky.SkyProviderGanymede;
import zaldarex.SolarSystem.moons.io.dimension.WorldProviderIo;
import zaldarex.SolarSystem.moons.io.dimension.sky.SkyProviderIo;
import zaldarex.SolarSystem.moons.io.entities.EntityTier5Rocket;
import zaldarex.SolarSystem.moons.io.render.block.BlockRendererIOTreasureChest;
import zaldarex.SolarSystem.moons.io.render.tile.TileEntityIOTreasureChestRenderer;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;
import zaldarex.SolarSystem.moons.miranda.dimension.WorldProviderMiranda;
import zaldarex.SolarSystem.moons.miranda.dimension.sky.SkyProviderMiranda;
import zaldarex.SolarSystem.moons.moon.dimension.sky.SkyProviderMoon;
import zaldarex.SolarSystem.moons.oberon.dimension.WorldProviderOberon;
import zaldarex.SolarSystem.moons.oberon.dimension.sky.SkyProviderOberon;
import zaldarex.SolarSystem.moons.phobos.dimension.WorldProviderPhobos;
import zaldarex.SolarSystem.moons.phobos.dimension.sky.SkyProviderPhobos;
import zaldarex.SolarSystem.moons.proteus.dimension.WorldProviderProteus;
import zaldarex.SolarSystem.moons.proteus.dimension.sky.SkyProviderProteus;
import zaldarex.SolarSystem.moons.proteus.entities.EntityTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.render.blocks.BlockRendererProteusTreasureChest;
import zaldarex.SolarSystem.moons.proteus.render.entities.RenderTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.render.tile.TileEntityProteusTreasureChestRenderer;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;
import zaldarex.SolarSystem.moons.titan.dimension.WorldProviderTitan;
import zaldarex.SolarSystem.moons.titan.dimension.sky.SkyProviderTitan;
import zaldarex.SolarSystem.moons.triton.dimension.WorldProviderTriton;
import zaldarex.SolarSystem.moons.triton.dimension.sky.SkyProviderTriton;
import zaldarex.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.SolarSystem.planets.ceres.dimension.sky.SkyProviderCeres;
import zaldarex.SolarSystem.planets.ceres.entities.EntityTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.render.block.BlockRendererCeresTreasureChest;
import zaldarex.SolarSystem.planets.ceres.render.entities.RenderTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.render.tile.TileEntityCeresTreasureChestRenderer;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;
import zaldarex.SolarSystem.planets.haumea.dimension.WorldProviderHaumea;
import zaldarex.SolarSystem.planets.haumea.dimension.sky.SkyProviderHaumea;
import zaldarex.SolarSystem.planets.makemake.dimension.WorldProviderMakemake;
import zaldarex.SolarSystem.planets.makemake.dimension.sky.SkyProviderMakemake;
import zaldarex.SolarSystem.planets.mars.dimension.sky.SkyProviderMars;
import zaldarex.SolarSystem.planets.mercury.dimension.WorldProviderMercury;
import zaldarex.SolarSystem.planets.mercury.dimension.sky.SkyProviderMercury;
import zaldarex.SolarSystem.planets.mercury.entities.EntityEvolvedBlaze;
import zaldarex.SolarSystem.planets.mercury.render.entities.RenderEvolvedBlaze;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.render.block.TileEntityGravitationModuleRenderer;
import zaldarex.SolarSystem.planets.overworld.render.tile.TileEntityDuraluminumWireRenderer;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.pluto.blocks.PlutoBlockT8TreasureChest;
import zaldarex.SolarSystem.planets.pluto.dimension.WorldProviderPluto;
import zaldarex.SolarSystem.planets.pluto.dimension.sky.SkyProviderPluto;
import zaldarex.SolarSystem.planets.pluto.entities.EntityTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.render.block.BlockRendererPlutoTreasureChest;
import zaldarex.SolarSystem.planets.pluto.render.tile.TileEntityPlutoTreasureChestRenderer;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;
import zaldarex.SolarSystem.planets.venus.dimension.WorldProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.sky.CloudProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.sky.SkyProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.sky.WeatherProviderVenus;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;
import zaldarex.SolarSystem.planets.venus.render.entities.RenderEvolvedFireSpider;
import zaldarex.SolarSystem.satellites.mars.dimension.WorldProviderMarsSS;
import zaldarex.SolarSystem.satellites.mars.dimension.sky.SkyProviderMarsSS;
import zaldarex.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;
import zaldarex.SolarSystem.satellites.venus.dimension.sky.SkyProviderVenusSS;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.WorldProviderTCetiE;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.sky.CloudProviderTCetiE;
import zaldarex.VegaSystem.planets.vegaB.dimension.WorldProviderVegaB;
import zaldarex.VegaSystem.planets.vegaB.dimension.sky.SkyProviderVegaB;

import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderMoon;
import micdoodle8.mods.galacticraft.planets.mars.dimension.WorldProviderMars;

import net.minecraft.block.BlockContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.IRenderHandler;

/** The client side as ClientProxy joins it: the renderers in the host's registries, and each body's sky on entering its world. */
public class ClientProxyTest
{
	@BeforeClass
	public static void start()
	{
		// The stages are called once for the whole class, in the host's order: preload, then load,
		// then postload.
		ClientProxy proxy = new ClientProxy();
		proxy.preload();
		proxy.load();
		proxy.postload();
	}

	@AfterClass
	public static void leave()
	{
		// Clears the world that enter() left in the shared Minecraft instance, so no later test
		// class sees it.
		Minecraft.func_71410_x().field_71441_e = null;
	}

	/** Puts the client in a world of the provider and lets one client tick pass on FML's bus. */
	private static WorldProvider enter(WorldProvider provider)
	{
		WorldClient world = new WorldClient(null);
		// The provider is swapped in after construction, so the world reports the body under test.
		world.field_73011_w = provider;
		Minecraft.func_71410_x().field_71441_e = world;
		// This tick is what the asserts after each enter() rely on to find the renderers assigned.
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		return provider;
	}

	/** A new provider of the class, or null where its constructor stops on a hidden name. */
	private static WorldProvider provider(final Class<?> cls) throws Throwable
	{
		// A one-element array lets the anonymous Step hand the new provider out, since Java does
		// not let it assign a captured local variable.
		final WorldProvider[] made = new WorldProvider[1];
		String stop = CoreTestSetup.stopAtHiddenName(new CoreTestSetup.Step()
		{
			@Override
			public void run() throws Throwable
			{
				try
				{
					// Class.newInstance needs an accessible no-argument constructor on every
					// provider class listed.
					made[0] = (WorldProvider) cls.newInstance();
				}
				catch (ExceptionInInitializerError e)
				{
					// A failing static initialiser arrives wrapped in ExceptionInInitializerError.
					// Rethrowing its cause lets stopAtHiddenName see the original throwable
					// instead of the wrapper.
					throw e.getCause();
				}
			}
		});
		// A non-null result means construction stopped, so the caller gets null and skips that
		// body.
		return stop == null ? made[0] : null;
	}

	@Test
	public void eachRendererIsRegisteredForWhatItDraws()
	{
		// Each row pairs an entity class with the renderer class the host must return for it.
		// Several entities share a renderer: tier 5 rockets use RenderTier4Rocket, tier 8 rockets
		// use RenderTier7Rocket, and both BarnardaC mobs use RenderBarnardaCMob. Lookups for
		// EntityPlayer must give RenderPlayerGS.
		Object[][] entities = {
			{ EntityTier4Rocket.class, RenderTier4Rocket.class }, { EntityTier5Rocket.class, RenderTier4Rocket.class },
			{ EntityTier6Rocket.class, RenderTier6Rocket.class }, { EntityTier7Rocket.class, RenderTier7Rocket.class },
			{ EntityTier8Rocket.class, RenderTier7Rocket.class }, { EntityEvolvedBlaze.class, RenderEvolvedBlaze.class },
			{ EntityEvolvedFireSpider.class, RenderEvolvedFireSpider.class }, { EntityPlayer.class, RenderPlayerGS.class },
			{ EntityCrawler.class, RenderBarnardaCMob.class }, { EntityTentacles.class, RenderBarnardaCMob.class } };
		for (Object[] e : entities)
		{
			// The renderer instance is compared by its class, and the entity class's name is the
			// failure message.
			assertSame(e[0].toString(), e[1], RenderManager.field_78727_a.func_78715_a((Class) e[0]).getClass());
		}

		// Pairs each tile entity class with the special renderer the dispatcher must hold for it.
		Object[][] tiles = {
			{ TileEntityCeresTreasureChest.class, TileEntityCeresTreasureChestRenderer.class },
			{ TileEntityIOTreasureChest.class, TileEntityIOTreasureChestRenderer.class },
			{ TileEntityEnceladusTreasureChest.class, TileEntityEnceladusTreasureChestRenderer.class },
			{ TileEntityProteusTreasureChest.class, TileEntityProteusTreasureChestRenderer.class },
			{ TileEntityPlutoTreasureChest.class, TileEntityPlutoTreasureChestRenderer.class },
			{ TileEntityDuraluminumWire.class, TileEntityDuraluminumWireRenderer.class },
			{ TileEntityGravitationModule.class, TileEntityGravitationModuleRenderer.class },
			{ TileEntityBlockStalactite.class, TileEntityStalactiteRenderer.class },
			{ TileEntityBlockLampTE.class, TileEntityLampRenderer.class } };
		for (Object[] t : tiles)
		{
			assertSame(t[0].toString(), t[1], TileEntityRendererDispatcher.field_147556_a.func_147546_a((Class) t[0]).getClass());
		}
		// a block of render type -1 is drawn only by its tile entity's renderer
		for (BlockContainer b : new BlockContainer[] { new BarnardaCBlockCrystal(), new BarnardaCBlockLamp(), new BarnardaCBlockStalactite(), new BlockDuraluminumWire() })
		{
			// func_149915_a is called with a null world and 0, so each of these blocks must build
			// its tile entity without touching the world.
			assertTrue(b.toString(), b.func_149645_b() != -1 || TileEntityRendererDispatcher.field_147556_a.func_147546_a(b.func_149915_a(null, 0).getClass()) != null);
		}

		// Render IDs that the proxy keeps in static fields, each bound to the treasure chest block
		// renderer of the matching tier.
		Object[][] blocks = {
			{ ClientProxy.treasureChestT4RenderID, BlockRendererCeresTreasureChest.class },
			{ ClientProxy.treasureChestT5RenderID, BlockRendererIOTreasureChest.class },
			{ ClientProxy.treasureChestT6RenderID, BlockRendererEnceladusTreasureChest.class },
			{ ClientProxy.treasureChestT7RenderID, BlockRendererProteusTreasureChest.class },
			{ ClientProxy.treasureChestT8RenderID, BlockRendererPlutoTreasureChest.class } };
		for (Object[] b : blocks)
		{
			// blockRenderers is keyed by render ID. An ID with no renderer fails here with a
			// NullPointerException on getClass.
			assertSame(b[1], RenderingRegistry.instance().blockRenderers.get(b[0]).getClass());
		}
		// Checks from the block's side: the render type a Pluto tier 8 chest reports must resolve
		// to the Pluto chest renderer, so the block and the proxy agree on the ID.
		assertSame(BlockRendererPlutoTreasureChest.class, RenderingRegistry.instance().blockRenderers.get(new PlutoBlockT8TreasureChest().func_149645_b()).getClass());
	}

	@Test
	public void enteringABodysWorldGivesItThatBodysSkyCloudsAndWeather() throws Throwable
	{
		// Each row pairs a world provider with the sky class it must get. For these bodies the
		// clouds must be a plain CloudRenderer and the weather renderer must stay null.
		Object[][] bodies = {
			{ WorldProviderMercury.class, SkyProviderMercury.class }, { WorldProviderVenusSS.class, SkyProviderVenusSS.class },
			{ WorldProviderMoon.class, SkyProviderMoon.class }, { WorldProviderMars.class, SkyProviderMars.class },
			{ WorldProviderMarsSS.class, SkyProviderMarsSS.class }, { WorldProviderCeres.class, SkyProviderCeres.class },
			{ WorldProviderPluto.class, SkyProviderPluto.class }, { WorldProviderHaumea.class, SkyProviderHaumea.class },
			{ WorldProviderMakemake.class, SkyProviderMakemake.class }, { WorldProviderPhobos.class, SkyProviderPhobos.class },
			{ WorldProviderDeimos.class, SkyProviderDeimos.class }, { WorldProviderIo.class, SkyProviderIo.class },
			{ WorldProviderEuropa.class, SkyProviderEuropa.class }, { WorldProviderGanymede.class, SkyProviderGanymede.class },
			{ WorldProviderCallisto.class, SkyProviderCallisto.class }, { WorldProviderEnceladus.class, SkyProviderEnceladus.class },
			{ WorldProviderTitan.class, SkyProviderTitan.class }, { WorldProviderMiranda.class, SkyProviderMiranda.class },
			{ WorldProviderOberon.class, SkyProviderOberon.class }, { WorldProviderProteus.class, SkyProviderProteus.class },
			{ WorldProviderTriton.class, SkyProviderTriton.class }, { WorldProviderACentauri.class, SkyProviderACentauriBb.class },
			{ WorldProviderBarnardaE.class, SkyProviderBarnardaE.class }, { WorldProviderBarnardaF.class, SkyProviderBarnardaF.class },
			{ WorldProviderVegaB.class, SkyProviderVegaB.class } };
		for (Object[] b : bodies)
		{
			WorldProvider provider = provider((Class<?>) b[0]);
			// Providers whose construction stops are skipped, so only bodies that can be built are
			// checked.
			if (provider == null)
			{
				continue;
			}
			enter(provider);
			assertSame(b[0].toString(), b[1], provider.getSkyRenderer().getClass());
			// The class must match exactly, so a subclass of CloudRenderer, such as the cloud
			// providers below, would fail for these rows.
			assertSame(CloudRenderer.class, provider.getCloudRenderer().getClass());
			assertNull(provider.getWeatherRenderer());
		}

		// Venus gets its own sky, clouds and weather renderer.
		WorldProvider venus = enter(new WorldProviderVenus());
		assertSame(SkyProviderVenus.class, venus.getSkyRenderer().getClass());
		assertSame(CloudProviderVenus.class, venus.getCloudRenderer().getClass());
		assertSame(WeatherProviderVenus.class, venus.getWeatherRenderer().getClass());

		// For BarnardaC only the sky and clouds are checked; its weather renderer is not.
		WorldProvider barnardaC = enter(new WorldProviderBarnardaC());
		assertSame(SkyProviderBarnardaC.class, barnardaC.getSkyRenderer().getClass());
		assertSame(CloudProviderBarnardaC.class, barnardaC.getCloudRenderer().getClass());
		// Tau Ceti e's sky calls GL when made, so it is given one before
		WorldProvider tcetiE = new WorldProviderTCetiE();
		// A sky set beforehand is kept, as skyRulesTheJobRestsOn shows, so the proxy leaves this
		// CloudRenderer as the sky and only the clouds are checked.
		tcetiE.setSkyRenderer(new CloudRenderer());
		assertSame(CloudProviderTCetiE.class, enter(tcetiE).getCloudRenderer().getClass());
	}

	@Test
	public void skyRulesTheJobRestsOn()
	{
		// renderers are made once per provider; one set before is kept
		WorldProvider io = new WorldProviderIo();
		IRenderHandler own = new CloudRenderer();
		io.setSkyRenderer(own);
		// Io is entered twice. The preset sky must survive, and the second entry must not make a
		// new cloud renderer; assertSame compares the very instances.
		enter(io);
		IRenderHandler clouds = io.getCloudRenderer();
		enter(io);
		assertSame(own, io.getSkyRenderer());
		assertSame(clouds, io.getCloudRenderer());

		// Venus's clouds drift with the world's time, taken at a client tick's end, however often Venus was entered
		enter(new WorldProviderVenus());
		enter(new WorldProviderVenus());
		// This sets the time of the world that the last enter() installed.
		Minecraft.func_71410_x().field_71441_e.func_72877_b(1234L);
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		// A START tick alone must not copy the time into the counter.
		assertTrue(CloudProviderVenus.cloudTickCounter != 1234);
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		// cloudTickCounter is static, so both Venus providers entered above share it. The END tick
		// brings it to the world's 1234.
		assertEquals(1234, CloudProviderVenus.cloudTickCounter);

		// a sky made from its provider sizes its sun by the body's distance: Mars (1.25) sees a smaller sun than at 1
		SkyProviderGS mars = (SkyProviderGS) enter(new WorldProviderMars()).getSkyRenderer();
		// The sun size is 10 divided by the body's distance: 10 / 1.25 = 8.0 for Mars.
		assertEquals(10.0F / 1.25F, mars.sunSize, 1.0E-5F);
		// The Moon's sun must come out larger than Mars's 8.0.
		assertTrue(mars.sunSize < ((SkyProviderGS) enter(new WorldProviderMoon()).getSkyRenderer()).sunSize);
	}
}
