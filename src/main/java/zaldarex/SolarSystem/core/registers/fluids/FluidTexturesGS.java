/*
 * When a texture map is stitched and its func_130086_a() returns 0, sets icons on the
 * LiquidMethane and BioFuel fluids and on two fluids looked up by name. Every name used comes from
 * EncodedStringsC.decode. init must run once on the client to put a listener on the Forge event
 * bus.
 */
package zaldarex.SolarSystem.core.registers.fluids;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * This class handles the textures of all our fluids
 */
@SideOnly(Side.CLIENT)
public class FluidTexturesGS {
	
	public static void init()
	{
		// Each call registers another instance, and each instance handles every stitch.
		MinecraftForge.EVENT_BUS.register(new FluidTexturesGS());
	}

    @SubscribeEvent
    public void onStitch(TextureStitchEvent.Pre pre)
    {
        // Maps returning any other value are left alone.
        if (pre.map.func_130086_a() == 0)
        {
            // The result of func_94245_a for the decoded name becomes the fluid's icons.
            GSFluids.LiquidMethane.setIcons(pre.map.func_94245_a(EncodedStringsC.decode("")));
            FluidRegistry.getFluid(EncodedStringsC.decode("")).setIcons(pre.map.func_94245_a(EncodedStringsC.decode("")));            
            
            GSFluids.BioFuel.setIcons(pre.map.func_94245_a(EncodedStringsC.decode("")));
            FluidRegistry.getFluid(EncodedStringsC.decode("")).setIcons(pre.map.func_94245_a(EncodedStringsC.decode("")));           
        }
    }

}
