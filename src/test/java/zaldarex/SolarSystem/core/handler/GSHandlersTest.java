/*
 * Drives the mod's fuel, event, fog and ore-generation handlers through the host's own buses and
 * registries rather than calling them directly. Before each test, the event and fog handlers are
 * registered through CommonProxy.register_event and the ore generator is put straight on Forge's
 * bus. After each test all of them are removed again, so no test receives events through handlers
 * left over from another. Class setup runs once: it prepares the host's registries and the mod's
 * planets and enters a block of the test's own in the ore dictionary as oreCopper, which the
 * decoration test counts.
 */
package zaldarex.SolarSystem.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.api.IItemPressurized;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.proxy.CommonProxy;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.registers.potions.GSPotions;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fuel, event, fog and ore-generation handlers, each registered the way ZaldaRex registers it,
 * on the events the host posts.
 */
public class GSHandlersTest
{
	/**
	 * Registered under oreCopper in start(). fillAndPopulate counts how many of these blocks
	 * decoration places.
	 */
	private static final Block OTHER_MODS_COPPER_ORE = new Block(Material.field_151576_e) {};

	private final Object[] handlers = { new GSEventHandler(), new GSPlanetFogHandler() };
	private final GSOreGenOtherMods oreGen = new GSOreGenOtherMods();

	@BeforeClass
	public static void start() throws Throwable
	{
		CoreTestSetup.registries();
		// The result is not checked, so the tests go on with whatever init registered before any
		// stop.
		CoreTestSetup.stopAtHiddenName(SolarSystemPlanets::init);
		// Made before registerOre so that the block has an item of its own when it is entered
		// under oreCopper.
		new ItemBlock(OTHER_MODS_COPPER_ORE);
		OreDictionary.registerOre("oreCopper", OTHER_MODS_COPPER_ORE);
	}

	@Before
	public void registerHandlers()
	{
		for (Object handler : handlers)
		{
			new CommonProxy().register_event(handler);
		}
		MinecraftForge.EVENT_BUS.register(oreGen);
	}

	@After
	public void unregisterHandlers()
	{
		// Each handler is removed from both Forge's bus and FML's bus, which covers whichever bus
		// register_event put it on.
		for (Object handler : handlers)
		{
			MinecraftForge.EVENT_BUS.unregister(handler);
			FMLCommonHandler.instance().bus().unregister(handler);
		}
		MinecraftForge.EVENT_BUS.unregister(oreGen);
	}

	private static World world(int dimensionID)
	{
		// Each call gives a new world with that dimension's provider and a fixed seed of 1234.
		return new World(DimensionManager.createProviderFor(dimensionID), 1234L);
	}

	private static boolean irradiated(EntityPlayer player)
	{
		// Returns true as soon as any active effect has the radiation potion's id. Other effects
		// are ignored.
		for (PotionEffect effect : player.func_70651_bq())
		{
			if (effect.func_76456_a() == GSPotions.radiation.field_76415_H)
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void fuelHandlerBurnsVenusSulfurOnly()
	{
		// Venus sulfur burns for 3200. Compressed plates get 0, which shows the handler does not
		// answer for every item.
		GameRegistry.registerFuelHandler(new GSFuelHandler());
		assertEquals(3200, GameRegistry.getFuelValue(new ItemStack(GSItems.SulfurVenus)));
		assertEquals(0, GameRegistry.getFuelValue(new ItemStack(GSItems.CompressedPlates)));
	}

	@Test
	public void emptyBucketTakesUpAMethaneSourceBlockOnly()
	{
		World world = new World(null);
		EntityPlayerMP player = new EntityPlayerMP(world, "pilot");
		// Meta 0 is the source block. The meta 3 block next to it is the flowing one that must be
		// left alone.
		world.func_147465_d(0, 64, 0, GSFluids.BlockLiquidMethane, 0, 3);
		world.func_147465_d(1, 64, 0, GSFluids.BlockLiquidMethane, 3, 3);

		FillBucketEvent source = new FillBucketEvent(player, new ItemStack(Items.field_151133_ar), world, new MovingObjectPosition(0, 64, 0, 1));
		// The event reaches the event handler registered in registerHandlers.
		MinecraftForge.EVENT_BUS.post(source);
		// ALLOW together with a filled result tells the host to hand out the methane bucket, and
		// the source block is taken out of the world.
		assertEquals(Event.Result.ALLOW, source.getResult());
		assertSame(GSItems.MethaneBucket, source.result.func_77973_b());
		assertTrue(world.func_147437_c(0, 64, 0));

		FillBucketEvent flowing = new FillBucketEvent(player, new ItemStack(Items.field_151133_ar), world, new MovingObjectPosition(1, 64, 0, 1));
		MinecraftForge.EVENT_BUS.post(flowing);
		// The flowing block is ignored: the result stays DEFAULT, no bucket is set and the block
		// stays where it is.
		assertEquals(Event.Result.DEFAULT, flowing.getResult());
		assertNull(flowing.result);
		assertSame(GSFluids.BlockLiquidMethane, world.func_147439_a(1, 64, 0));
	}

	@Test
	public void playerUnderTheSunsRadiationIsIrradiatedUnlessInAPressurizedSuit()
	{
		EntityPlayerMP onMercury = new EntityPlayerMP(world(GSConfigDimensions.dimensionIDMercury), "pilot");
		// After func_70071_h_ runs, a player in Mercury's dimension carries radiation. The same
		// call leaves a player on Haumea clean.
		onMercury.func_70071_h_();
		assertTrue(irradiated(onMercury));

		EntityPlayerMP onHaumea = new EntityPlayerMP(world(GSConfigDimensions.dimensionIDHaumea), "pilot");
		onHaumea.func_70071_h_();
		assertFalse(irradiated(onHaumea));

		EntityPlayerMP suited = new EntityPlayerMP(world(GSConfigDimensions.dimensionIDMercury), "pilot");
		// The helmet and a chest plate implementing IItemPressurized together keep the radiation
		// off.
		suited.func_70062_b(4, new ItemStack(GSItems.HelmetGlasses));
		suited.func_70062_b(3, new ItemStack(new PressurizedPlate()));
		suited.func_70071_h_();
		assertFalse(irradiated(suited));

		// Taking away only the plate brings the radiation back, so the helmet alone does not
		// protect.
		suited.func_70062_b(3, null);
		suited.func_70071_h_();
		assertTrue(irradiated(suited));
	}

	/** A chest plate of a pressurized suit (the mod's own, ItemSpacesuitJetPlate, can't be made here: see GSItems). */
	private static class PressurizedPlate extends Item implements IItemPressurized
	{
	}

	@Test
	public void fogThickensWithTheAtmosphereAndStaysOffInVacuum()
	{
		EntityViewRenderEvent.FogDensity venus = new EntityViewRenderEvent.FogDensity(null,
				new EntityPlayerMP(world(GSConfigDimensions.dimensionIDVenus), "pilot"), null, 0.0D, 0.0F);
		// post returns true when a handler cancels the event. For Venus the fog handler cancels it
		// and sets the density to 0.09.
		assertTrue(MinecraftForge.EVENT_BUS.post(venus));
		assertEquals(0.09F, venus.density, 0.0001F);

		EntityViewRenderEvent.FogDensity mercury = new EntityViewRenderEvent.FogDensity(null,
				new EntityPlayerMP(world(GSConfigDimensions.dimensionIDMercury), "pilot"), null, 0.0D, 0.0F);
		// In vacuum the event is neither cancelled nor changed, so the density stays at the 0 it
		// was created with.
		assertFalse(MinecraftForge.EVENT_BUS.post(mercury));
		assertEquals(0.0F, mercury.density, 0.0F);
	}

	private static int fillAndPopulate(World world, Block block, int meta)
	{
		// Fills one chunk column, with x and z from 0 to 15 and y from 1 to 63, with the given
		// block and meta, so every spot the ore could take holds that block.
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z)
				for (int y = 1; y < 64; ++y)
					world.func_147465_d(x, y, z, block, meta, 2);
		// Populates chunk (0, 0) through the provider's chunk provider, then counts the copper ore
		// in the same volume.
		world.field_73011_w.func_76555_c().func_73153_a(null, 0, 0);
		int ores = 0;
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z)
				for (int y = 1; y < 64; ++y)
					ores += world.func_147439_a(x, y, z) == OTHER_MODS_COPPER_ORE ? 1 : 0;
		return ores;
	}

	@Test
	public void decorationPutsOtherModsOresIntoTheBodysStoneOnly()
	{
		// Meta 0 of HaumeaBlocks receives copper and meta 1 receives none, so the ore replaces
		// only that one variant of the body's blocks.
		assertTrue(fillAndPopulate(world(GSConfigDimensions.dimensionIDHaumea), GSBlocks.HaumeaBlocks, 0) > 0);
		assertEquals(0, fillAndPopulate(world(GSConfigDimensions.dimensionIDHaumea), GSBlocks.HaumeaBlocks, 1));
	}
}
