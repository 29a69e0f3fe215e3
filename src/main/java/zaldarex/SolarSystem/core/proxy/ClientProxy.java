/*
 * The client half of the proxy pair. It extends CommonProxy's three steps: first reserving five
 * render ids and registering the treasure chest block handlers, then binding entity and tile
 * entity renderers, then registering the sky provider handler and itself on the FML event bus. The
 * self-registration in postload is what lets onRenderTick receive render ticks; before it, the
 * overlay is never drawn. spawnParticle replaces the empty common version by sending particles to
 * the client world.
 */
package zaldarex.SolarSystem.core.proxy;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.render.entities.RenderBarnardaCMob;
import zaldarex.BarnardsSystem.planets.barnardaC.render.tile.TileEntityLampRenderer;
import zaldarex.BarnardsSystem.planets.barnardaC.render.tile.TileEntityStalactiteRenderer;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockLampTE;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.SolarSystem.core.coremod.gui.overlay.OverlayGUIPlus;
import zaldarex.SolarSystem.core.handler.GSSkyProviderHandler;
import zaldarex.SolarSystem.core.render.entities.RenderPlayerGS;
import zaldarex.SolarSystem.moons.enceladus.entities.EntityTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.render.blocks.BlockRendererEnceladusTreasureChest;
import zaldarex.SolarSystem.moons.enceladus.render.entities.RenderTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.render.tile.TileEntityEnceladusTreasureChestRenderer;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;
import zaldarex.SolarSystem.moons.io.entities.EntityTier5Rocket;
import zaldarex.SolarSystem.moons.io.render.block.BlockRendererIOTreasureChest;
import zaldarex.SolarSystem.moons.io.render.tile.TileEntityIOTreasureChestRenderer;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;
import zaldarex.SolarSystem.moons.proteus.entities.EntityTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.render.blocks.BlockRendererProteusTreasureChest;
import zaldarex.SolarSystem.moons.proteus.render.entities.RenderTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.render.tile.TileEntityProteusTreasureChestRenderer;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;
import zaldarex.SolarSystem.planets.ceres.entities.EntityTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.render.block.BlockRendererCeresTreasureChest;
import zaldarex.SolarSystem.planets.ceres.render.entities.RenderTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.render.tile.TileEntityCeresTreasureChestRenderer;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;
import zaldarex.SolarSystem.planets.mercury.entities.EntityEvolvedBlaze;
import zaldarex.SolarSystem.planets.mercury.render.entities.RenderEvolvedBlaze;
import zaldarex.SolarSystem.planets.overworld.render.block.TileEntityGravitationModuleRenderer;
import zaldarex.SolarSystem.planets.overworld.render.tile.TileEntityDuraluminumWireRenderer;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.pluto.entities.EntityTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.render.block.BlockRendererPlutoTreasureChest;
import zaldarex.SolarSystem.planets.pluto.render.tile.TileEntityPlutoTreasureChestRenderer;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;
import zaldarex.SolarSystem.planets.venus.render.entities.RenderEvolvedFireSpider;
import zaldarex.ZaldaRex;
import zaldarex.ZaldaRexStrings;

import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

/**
 * The client side of the mod's steps: the block renderers (preload), the entity and tile entity
 * renderers (load), and the sky providers' handler and the rocket overlay (postload).
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Render ids for the tier 4 to 8 treasure chest handlers, in that order; they stay 0 until
	 * preload runs, so anything reading them earlier sees 0.
	 */
	public static int treasureChestT4RenderID;
	public static int treasureChestT5RenderID;
	public static int treasureChestT6RenderID;
	public static int treasureChestT7RenderID;
	public static int treasureChestT8RenderID;

	@Override
	public void preload()
	{
		super.preload();
		// Ids are taken before the handlers are built because each handler receives its id in its
		// constructor. T4 goes to Ceres, T5 to IO, T6 to Enceladus, T7 to Proteus and T8 to Pluto.
		treasureChestT4RenderID = RenderingRegistry.getNextAvailableRenderId();
		treasureChestT5RenderID = RenderingRegistry.getNextAvailableRenderId();
		treasureChestT6RenderID = RenderingRegistry.getNextAvailableRenderId();
		treasureChestT7RenderID = RenderingRegistry.getNextAvailableRenderId();
		treasureChestT8RenderID = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(new BlockRendererCeresTreasureChest(treasureChestT4RenderID));
		RenderingRegistry.registerBlockHandler(new BlockRendererIOTreasureChest(treasureChestT5RenderID));
		RenderingRegistry.registerBlockHandler(new BlockRendererEnceladusTreasureChest(treasureChestT6RenderID));
		RenderingRegistry.registerBlockHandler(new BlockRendererProteusTreasureChest(treasureChestT7RenderID));
		RenderingRegistry.registerBlockHandler(new BlockRendererPlutoTreasureChest(treasureChestT8RenderID));
	}

	@Override
	public void load()
	{
		super.load();
		// Each rocket registration calls rocketModel() again, so every renderer gets its own
		// freshly loaded model plus its own texture name from ZaldaRexStrings.decode.
		RenderingRegistry.registerEntityRenderingHandler(EntityTier4Rocket.class, new RenderTier4Rocket(rocketModel(), ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode("")));
		// The tier 5 rocket reuses the RenderTier4Rocket class, as the tier 8 rocket reuses
		// RenderTier7Rocket; only the texture argument separates them.
		RenderingRegistry.registerEntityRenderingHandler(EntityTier5Rocket.class, new RenderTier4Rocket(rocketModel(), ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode("")));
		RenderingRegistry.registerEntityRenderingHandler(EntityTier6Rocket.class, new RenderTier6Rocket(rocketModel(), ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode("")));
		RenderingRegistry.registerEntityRenderingHandler(EntityTier7Rocket.class, new RenderTier7Rocket(rocketModel(), ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode("")));
		RenderingRegistry.registerEntityRenderingHandler(EntityTier8Rocket.class, new RenderTier7Rocket(rocketModel(), ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode("")));
		RenderingRegistry.registerEntityRenderingHandler(EntityEvolvedBlaze.class, new RenderEvolvedBlaze());
		RenderingRegistry.registerEntityRenderingHandler(EntityEvolvedFireSpider.class, new RenderEvolvedFireSpider());
		// The renderer entry for the EntityPlayer class is set to a RenderPlayerGS instance here.
		RenderingRegistry.registerEntityRenderingHandler(EntityPlayer.class, new RenderPlayerGS());
		// The two Barnarda C mobs share one renderer class, but each gets a separate instance with
		// its own texture location.
		RenderingRegistry.registerEntityRenderingHandler(EntityCrawler.class, new RenderBarnardaCMob(new ResourceLocation(ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode(""))));
		RenderingRegistry.registerEntityRenderingHandler(EntityTentacles.class, new RenderBarnardaCMob(new ResourceLocation(ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode(""))));

		// Nine tile entity renderers: the five tier chests in the same tier order as the render
		// ids, then the wire, gravitation module, stalactite and lamp.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCeresTreasureChest.class, new TileEntityCeresTreasureChestRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityIOTreasureChest.class, new TileEntityIOTreasureChestRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityEnceladusTreasureChest.class, new TileEntityEnceladusTreasureChestRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityProteusTreasureChest.class, new TileEntityProteusTreasureChestRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPlutoTreasureChest.class, new TileEntityPlutoTreasureChestRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDuraluminumWire.class, new TileEntityDuraluminumWireRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGravitationModule.class, new TileEntityGravitationModuleRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBlockStalactite.class, new TileEntityStalactiteRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBlockLampTE.class, new TileEntityLampRenderer());
	}

	@Override
	public void postload()
	{
		super.postload();
		// Both objects go on the FML bus. Registering this instance is what connects onRenderTick,
		// and it happens only when postload is called.
		FMLCommonHandler.instance().bus().register(new GSSkyProviderHandler());
		FMLCommonHandler.instance().bus().register(this);
	}

	/**
	 * Nothing is cached: each call loads a new model through AdvancedModelLoader.loadModel from
	 * ASSET_PREFIX and a decoded path, so load triggers five separate loads.
	 */
	private static IModelCustom rocketModel()
	{
		return AdvancedModelLoader.loadModel(new ResourceLocation(ZaldaRex.ASSET_PREFIX, ZaldaRexStrings.decode("")));
	}

	@Override
	public void spawnParticle(String particleID, Vector3 position, Vector3 motion, Object[] otherInfo)
	{
		Minecraft mc = FMLClientHandler.instance().getClient();

		// Particles are dropped while field_71441_e is null. otherInfo is never read, and position
		// and motion are passed through component by component.
		if (mc.field_71441_e != null)
		{
			mc.field_71441_e.func_72869_a(particleID, position.x, position.y, position.z, motion.x, motion.y, motion.z);
		}
	}

	/** The mod's rockets (tier 4 and up) show their flight overlay to a rider watching from outside. */
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event)
	{
		Minecraft mc = FMLClientHandler.instance().getClient();

		// All five tests must hold: END phase, non-null field_71439_g, null field_71462_r,
		// field_74320_O not 0, and a ridden EntityTieredRocket above tier 3. For example, a tier 3
		// rocket gives 3 > 3, which is false, so nothing is drawn, while a tier 4 rocket draws.
		if (event.phase == TickEvent.Phase.END && mc.field_71439_g != null && mc.field_71462_r == null && mc.field_71474_y.field_74320_O != 0
				&& mc.field_71439_g.field_70154_o instanceof EntityTieredRocket && ((EntityTieredRocket) mc.field_71439_g.field_70154_o).getRocketTier() > 3)
		{
			OverlayGUIPlus.renderSpaceshipOverlay();
		}
	}
}
