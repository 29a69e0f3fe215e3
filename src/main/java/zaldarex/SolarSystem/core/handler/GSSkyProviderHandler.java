/*
 * Attaches custom sky and cloud renderers, plus a weather renderer for Venus, to the client
 * world's provider, and checks again on every client tick. The single handler method reads the
 * current WorldClient from the Minecraft client. It tests the provider in field_73011_w against a
 * fixed series of WorldProvider types and fills any renderer slot that is still null. The provider
 * object is the only state touched: once a slot is set, later ticks skip it. Each provider
 * instance is therefore set up once, and a new provider after a dimension change is set up afresh.
 * CloudProviderVenus, CloudProviderBarnardaC and CloudProviderTCetiE are also registered on the
 * FML event bus before being attached.
 */
package zaldarex.SolarSystem.core.handler;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.WorldProviderACentauri;
import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.sky.SkyProviderACentauriBb;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.WorldProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky.CloudProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky.SkyProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaE.dimension.WorldProviderBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaE.dimension.sky.SkyProviderBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaF.dimension.WorldProviderBarnardaF;
import zaldarex.BarnardsSystem.planets.barnardaF.dimension.sky.SkyProviderBarnardaF;
import zaldarex.SolarSystem.moons.callisto.dimension.WorldProviderCallisto;
import zaldarex.SolarSystem.moons.callisto.dimension.sky.SkyProviderCallisto;
import zaldarex.SolarSystem.moons.deimos.dimension.WorldProviderDeimos;
import zaldarex.SolarSystem.moons.deimos.dimension.sky.SkyProviderDeimos;
import zaldarex.SolarSystem.moons.enceladus.dimension.WorldProviderEnceladus;
import zaldarex.SolarSystem.moons.enceladus.dimension.sky.SkyProviderEnceladus;
import zaldarex.SolarSystem.moons.europa.dimension.WorldProviderEuropa;
import zaldarex.SolarSystem.moons.europa.dimension.sky.SkyProviderEuropa;
import zaldarex.SolarSystem.moons.ganymede.dimension.WorldProviderGanymede;
import zaldarex.SolarSystem.moons.ganymede.dimension.sky.SkyProviderGanymede;
import zaldarex.SolarSystem.moons.io.dimension.WorldProviderIo;
import zaldarex.SolarSystem.moons.io.dimension.sky.SkyProviderIo;
import zaldarex.SolarSystem.moons.miranda.dimension.WorldProviderMiranda;
import zaldarex.SolarSystem.moons.miranda.dimension.sky.SkyProviderMiranda;
import zaldarex.SolarSystem.moons.moon.dimension.sky.SkyProviderMoon;
import zaldarex.SolarSystem.moons.oberon.dimension.WorldProviderOberon;
import zaldarex.SolarSystem.moons.oberon.dimension.sky.SkyProviderOberon;
import zaldarex.SolarSystem.moons.phobos.dimension.WorldProviderPhobos;
import zaldarex.SolarSystem.moons.phobos.dimension.sky.SkyProviderPhobos;
import zaldarex.SolarSystem.moons.proteus.dimension.WorldProviderProteus;
import zaldarex.SolarSystem.moons.proteus.dimension.sky.SkyProviderProteus;
import zaldarex.SolarSystem.moons.titan.dimension.WorldProviderTitan;
import zaldarex.SolarSystem.moons.titan.dimension.sky.SkyProviderTitan;
import zaldarex.SolarSystem.moons.triton.dimension.WorldProviderTriton;
import zaldarex.SolarSystem.moons.triton.dimension.sky.SkyProviderTriton;
import zaldarex.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.SolarSystem.planets.ceres.dimension.sky.SkyProviderCeres;
import zaldarex.SolarSystem.planets.haumea.dimension.WorldProviderHaumea;
import zaldarex.SolarSystem.planets.haumea.dimension.sky.SkyProviderHaumea;
import zaldarex.SolarSystem.planets.kuiperbelt.dimension.WorldProviderKuiper;
import zaldarex.SolarSystem.planets.kuiperbelt.dimension.sky.SkyProviderKuiper;
import zaldarex.SolarSystem.planets.makemake.dimension.WorldProviderMakemake;
import zaldarex.SolarSystem.planets.makemake.dimension.sky.SkyProviderMakemake;
import zaldarex.SolarSystem.planets.mars.dimension.sky.SkyProviderMars;
import zaldarex.SolarSystem.planets.mercury.dimension.WorldProviderMercury;
import zaldarex.SolarSystem.planets.mercury.dimension.sky.SkyProviderMercury;
import zaldarex.SolarSystem.planets.pluto.dimension.WorldProviderPluto;
import zaldarex.SolarSystem.planets.pluto.dimension.sky.SkyProviderPluto;
import zaldarex.SolarSystem.planets.venus.dimension.WorldProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.sky.CloudProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.sky.SkyProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.sky.WeatherProviderVenus;
import zaldarex.SolarSystem.satellites.mars.dimension.WorldProviderMarsSS;
import zaldarex.SolarSystem.satellites.mars.dimension.sky.SkyProviderMarsSS;
import zaldarex.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;
import zaldarex.SolarSystem.satellites.venus.dimension.sky.SkyProviderVenusSS;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.WorldProviderTCetiE;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.sky.CloudProviderTCetiE;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.sky.SkyProviderTCetiE;
import zaldarex.VegaSystem.planets.vegaB.dimension.WorldProviderVegaB;
import zaldarex.VegaSystem.planets.vegaB.dimension.sky.SkyProviderVegaB;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderMoon;
import micdoodle8.mods.galacticraft.planets.mars.dimension.WorldProviderMars;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;

/**
 * Holds no fields, so it keeps no state between ticks or across worlds. An instance must be
 * registered on the FML event bus on the client before onSkyRendererTick is ever called.
 */
public class GSSkyProviderHandler {
   /**
    * SideOnly strips this method from a dedicated server, and SubscribeEvent makes the FML bus
    * deliver each ClientTickEvent to it. The event phase is not checked, so the body runs at both
    * the start and the end of a tick. That does no harm, because every assignment below is guarded
    * by a null check and does nothing once its slot is filled.
    */
   @SideOnly(Side.CLIENT)
   @SubscribeEvent
   public void onSkyRendererTick(TickEvent.ClientTickEvent event) {
      // The client is fetched on each call rather than cached, so the handler sees whatever world
      // is current for this tick.
      Minecraft client = FMLClientHandler.instance().getClient();
      // field_71441_e is null while no world is loaded, and the guard below turns the whole tick
      // into a no-op in that case.
      WorldClient world = client.field_71441_e;
      EntityClientPlayerMP player = client.field_71439_g;
      if (world != null) {
         // Each type test is a separate if, not an else-if, so a provider that is an instance of
         // several listed types passes through every matching block. Each block only fills null
         // slots, so the first matching block in this order decides each renderer. Reordering the
         // blocks can change what a subclassed provider receives.
         if (world.field_73011_w instanceof WorldProviderMercury) {
            // Null means no sky renderer has been set on this provider yet. Without this check a
            // new SkyProviderMercury would be created and set on every tick.
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderMercury());
            }

            // Mercury gets Galacticraft's plain CloudRenderer. Every dimension below uses the same
            // default, except Venus, Barnarda C and T Ceti e, which get their own cloud providers.
            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // Worked trace: on the first tick after loading into Venus, all three slots are null.
         // This block sets SkyProviderVenus, creates, registers and attaches CloudProviderVenus,
         // and sets WeatherProviderVenus. On the next tick all three getters return non-null, and
         // the block changes nothing.
         if (world.field_73011_w instanceof WorldProviderVenus) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderVenus());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               // Registering on the FML event bus before attaching lets the cloud provider's own
               // handlers receive events from then on. Registration sits inside the null check, so
               // it happens once per provider instance, not once per tick.
               CloudProviderVenus clouds = new CloudProviderVenus();
               FMLCommonHandler.instance().bus().register(clouds);
               world.field_73011_w.setCloudRenderer(clouds);
            }

            // Venus is the only dimension here that gets a weather renderer. Every other block
            // leaves the weather slot untouched.
            if (world.field_73011_w.getWeatherRenderer() == null) {
               world.field_73011_w.setWeatherRenderer(new WeatherProviderVenus());
            }
         }

         // The Venus space-station provider is tested on its own and gets its own sky renderer
         // with the default clouds. If it also matched WorldProviderVenus, the earlier block would
         // already have filled its slots.
         if (world.field_73011_w instanceof WorldProviderVenusSS) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderVenusSS());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // WorldProviderMoon is Galacticraft's own provider class. This block fills its sky slot
         // with this package's SkyProviderMoon only while that slot is empty.
         if (world.field_73011_w instanceof WorldProviderMoon) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderMoon());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // WorldProviderMars is also a Galacticraft class, paired here with this package's
         // SkyProviderMars.
         if (world.field_73011_w instanceof WorldProviderMars) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               // SkyProviderMars is built from the provider itself. The cast throws
               // ClassCastException if the provider does not implement IGalacticraftWorldProvider.
               // That would end this tick's handler before any later block runs, and the same
               // attempt would repeat on the next tick because the slot stays null.
               world.field_73011_w.setSkyRenderer(new SkyProviderMars((IGalacticraftWorldProvider)world.field_73011_w));
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // The Mars space-station provider gets its own sky renderer, built without arguments,
         // unlike the Mars surface above.
         if (world.field_73011_w instanceof WorldProviderMarsSS) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderMarsSS());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // From Ceres through Triton the blocks follow one pattern: a type-specific sky renderer
         // plus the default CloudRenderer. Only Kuiper's sky renderer takes the provider as an
         // argument.
         if (world.field_73011_w instanceof WorldProviderCeres) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderCeres());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderPluto) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderPluto());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderKuiper) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               // Like Mars, this cast relies on the Kuiper provider implementing
               // IGalacticraftWorldProvider. Otherwise an exception leaves the slot null, and the
               // cast is retried on every tick.
               world.field_73011_w.setSkyRenderer(new SkyProviderKuiper((IGalacticraftWorldProvider)world.field_73011_w));
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderHaumea) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderHaumea());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderMakemake) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderMakemake());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // Phobos and Deimos are handled by separate blocks, so a provider matching neither type
         // passes both untouched.
         if (world.field_73011_w instanceof WorldProviderPhobos) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderPhobos());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderDeimos) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderDeimos());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // The four blocks for Io, Europa, Ganymede and Callisto differ only in the provider type
         // tested and the sky renderer class created.
         if (world.field_73011_w instanceof WorldProviderIo) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderIo());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderEuropa) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderEuropa());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderGanymede) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderGanymede());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderCallisto) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderCallisto());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderEnceladus) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderEnceladus());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // The Titan block still uses the default CloudRenderer, unlike the custom cloud providers
         // used for Venus and the two extrasolar worlds further down.
         if (world.field_73011_w instanceof WorldProviderTitan) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderTitan());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderMiranda) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderMiranda());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderOberon) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderOberon());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderProteus) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderProteus());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // Triton is the last block for this package's own solar system dimensions. The blocks
         // after it use providers from the other star-system packages.
         if (world.field_73011_w instanceof WorldProviderTriton) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderTriton());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // WorldProviderACentauri is paired with SkyProviderACentauriBb. Because the test uses
         // instanceof, any subclass of that provider would also receive this sky renderer.
         if (world.field_73011_w instanceof WorldProviderACentauri) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderACentauriBb());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // Barnarda C, like Venus, gets a custom cloud provider instead of the default
         // CloudRenderer.
         if (world.field_73011_w instanceof WorldProviderBarnardaC) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderBarnardaC());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               // The same order as for Venus applies: create, register on the FML bus, then
               // attach. It runs once per provider instance because of the enclosing null check.
               CloudProviderBarnardaC clouds = new CloudProviderBarnardaC();
               FMLCommonHandler.instance().bus().register(clouds);
               world.field_73011_w.setCloudRenderer(clouds);
            }
         }

         // Barnarda E and F fall back to the default CloudRenderer even though they share a star
         // system with Barnarda C.
         if (world.field_73011_w instanceof WorldProviderBarnardaE) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderBarnardaE());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         if (world.field_73011_w instanceof WorldProviderBarnardaF) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderBarnardaF());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // Vega b gets a sky renderer and the default CloudRenderer, with no weather renderer.
         if (world.field_73011_w instanceof WorldProviderVegaB) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderVegaB());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               world.field_73011_w.setCloudRenderer(new CloudRenderer());
            }
         }

         // T Ceti e is the third and final dimension whose cloud provider is registered on the
         // event bus. Being the last block, it only fills slots that no earlier matching block has
         // filled on this tick.
         if (world.field_73011_w instanceof WorldProviderTCetiE) {
            if (world.field_73011_w.getSkyRenderer() == null) {
               world.field_73011_w.setSkyRenderer(new SkyProviderTCetiE());
            }

            if (world.field_73011_w.getCloudRenderer() == null) {
               // The provider is registered before it is attached, as in the Venus and Barnarda C
               // blocks, so its handlers are live by the time the world uses it as the cloud
               // renderer.
               CloudProviderTCetiE clouds = new CloudProviderTCetiE();
               FMLCommonHandler.instance().bus().register(clouds);
               world.field_73011_w.setCloudRenderer(clouds);
            }
         }
      }

   }
}
