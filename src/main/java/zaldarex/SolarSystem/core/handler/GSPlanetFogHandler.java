package zaldarex.SolarSystem.core.handler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.api.IAdvancedSpace;

import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.EntityViewRenderEvent;

/**
 * Fog on the bodies with an atmosphere: the higher the pressure, the thicker (up to a limit).
 */
public class GSPlanetFogHandler {

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
		WorldProvider provider = event.entity.field_70170_p.field_73011_w;

		if (provider instanceof IAdvancedSpace && ((IAdvancedSpace) provider).AtmosphericPressure() > 0)
		{
			// Density is pressure times 0.001, capped at 0.1: pressure 50 gives 0.05, and 100 or
			// more gives 0.1. Forge applies the new density only when the event is cancelled.
			event.density = Math.min(0.1F, ((IAdvancedSpace) provider).AtmosphericPressure() * 0.001F);
			event.setCanceled(true);
		}
	}

}
