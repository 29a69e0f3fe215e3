package zaldarex.SolarSystem.core.proxy;

import cpw.mods.fml.common.FMLCommonHandler;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/**
 * The server side of the mod's steps; ClientProxy adds the client parts (renderers, particles).
 */
public class CommonProxy
{
	public void preload()
	{
	}

	public void load()
	{
	}

	public void postload()
	{
	}

	/**
	 * Registers on both event buses. Forge's bus carries world and entity events and the FML bus
	 * carries tick and player events, so a handler on only one gets only that bus's events.
	 */
	public void register_event(Object obj)
	{
		MinecraftForge.EVENT_BUS.register(obj);
		FMLCommonHandler.instance().bus().register(obj);
	}

	/**
	 * Passes the world's own height through.
	 */
	public int getWorldHeight(World world)
	{
		return world.func_72800_K();
	}

	// particles and the in-air time the client keeps are client matters
	public void spawnParticle(String particleID, Vector3 position, Vector3 motion, Object[] otherInfo)
	{
	}

	public void resetPlayerInAirTime(EntityPlayer player)
	{
	}
}
