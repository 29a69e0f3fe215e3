/*
 * Chooses what opens when a player opens a GUI at a block: a container on the server and a
 * matching screen on the client. Both sides look up the tile entity at the given position, test
 * its class in the same order, and build the result from the player's inventory and that tile. The
 * ID argument is never read, so the tile's type alone decides. Returning null opens nothing. A
 * tile type listed on one side but not the other leaves the two sides out of step.
 */
package zaldarex.SolarSystem.core.handler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.gui.GuiConverterSurface;
import zaldarex.SolarSystem.planets.overworld.gui.GuiFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.gui.GuiGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.gui.GuiGravitationModule;
import zaldarex.SolarSystem.planets.overworld.gui.GuiMetalMelter;
import zaldarex.SolarSystem.planets.overworld.gui.GuiOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.gui.GuiSolarPanel;
import zaldarex.SolarSystem.planets.overworld.gui.GuiSolarWind;
import zaldarex.SolarSystem.planets.overworld.gui.GuiStorageModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerConverterSurface;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGravitationModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarPanel;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.PlayerUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class GSGuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Resolves the player as a server player; when that yields null, the player gets a chat
		// message and no container opens.
		EntityPlayerMP playerBase = PlayerUtil.getPlayerBaseServerFromPlayer(player, false);
	    InventoryPlayer InventPlayer = player.field_71071_by;
	    GCPlayerStats.get(playerBase);

	    if (playerBase == null)
	    {
	      // The message text comes from GSFuelHandler$GSEffectHandler.decrypt, which builds its
	      // cipher tables on first use.
	      player.func_145747_a(new ChatComponentText(GSFuelHandler$GSEffectHandler.decrypt("")));
	      return null;
	    }

	    // A position with no tile entity falls through to the final null.
	    TileEntity tileAt = world.func_147438_o(x, y, z);
	    
	    if (tileAt != null)
	    {
	      // The first matching check wins, so if one tile class ever extends another, the subclass
	      // check must come before its parent's.
	      if (tileAt instanceof TileEntityAssemblyMachine)
	      {
	        // Pairs with GuiMetalMelter in the client chain, not with a screen of the same name.
	        return new ContainerAssemblyMachine(player.field_71071_by, (TileEntityAssemblyMachine)tileAt);
	      }
	      
	      if (tileAt instanceof TileEntityGeothermalGenerator)
	      {
	          return new ContainerGeothermalGenerator(player.field_71071_by, (TileEntityGeothermalGenerator)tileAt);
	      }
	      
	      if (tileAt instanceof TileEntityFuelGenerator)
	      {
	          return new ContainerFuelGenerator(player.field_71071_by, (TileEntityFuelGenerator)tileAt);
	      }
	      
	      if (tileAt instanceof TileEntityStorageModule)
	      {
	          return new ContainerStorageModule(player.field_71071_by, (TileEntityStorageModule)tileAt);
	      }
	      
	      if (tileAt instanceof TileEntitySolarWind)
	      {
	    	  return new ContainerSolarWind(player.field_71071_by, (TileEntitySolarWind)tileAt);
	      }

	      if (tileAt instanceof TileEntityConverterSurface)
	      {
	    	  return new ContainerConverterSurface(player.field_71071_by, (TileEntityConverterSurface)tileAt);
	      }
	      
	      if (tileAt instanceof TileEntityOxStorageModule)
	      {
	          return new ContainerOxStorageModule(player.field_71071_by, (TileEntityOxStorageModule)tileAt);
	      }

	      if (tileAt instanceof TileEntitySolarPanel)
	      {
	    	  return new ContainerSolarPanel(player.field_71071_by, (TileEntitySolarPanel)tileAt);
	      }
	      
	      if (tileAt instanceof TileEntityGravitationModule)
	      {
	    	  return new ContainerGravitationModule(player.field_71071_by, (TileEntityGravitationModule)tileAt);
	      }

	    }
	    // Reached for a missing tile or an unlisted tile type, so no container opens on the
	    // server.
	    return null;
	  }

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The side check keeps a server thread from reaching the overload below, which @SideOnly
		// strips from server builds.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
		{
		// Wraps the coordinates in a Vector3; the overload turns them back into ints with intX,
		// intY and intZ.
		return this.getClientGuiElement(ID, player, world, new Vector3(x, y, z));
		}

		return null;
	}

	/**
	 * Keeps the same order of checks as getServerGuiElement, and each branch must build the screen
	 * that matches the container chosen there for the same tile type.
	 */
	@SideOnly(Side.CLIENT)
	private Object getClientGuiElement(int ID, EntityPlayer player, World world, Vector3 pos)
	{
		PlayerUtil.getPlayerBaseClientFromPlayer(player, false);
		TileEntity tileAt = world.func_147438_o(pos.intX(), pos.intY(), pos.intZ());

	    if (tileAt != null)
	    {
	      if (tileAt instanceof TileEntityAssemblyMachine)
	      {
	        // The cast applies to a second lookup at the same position rather than to tileAt, so
	        // it relies on that lookup returning the tile just tested.
	        return new GuiMetalMelter(player.field_71071_by, (TileEntityAssemblyMachine)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
	      }
	      
	      if (tileAt instanceof TileEntityGeothermalGenerator)
	      {
	          return new GuiGeothermalGenerator(player.field_71071_by, (TileEntityGeothermalGenerator)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
	      }
	      
	      if (tileAt instanceof TileEntityFuelGenerator)
	      {
	          return new GuiFuelGenerator(player.field_71071_by, (TileEntityFuelGenerator)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
	      }
	      
	      if (tileAt instanceof TileEntityStorageModule)
	      {
	          return new GuiStorageModule(player.field_71071_by, (TileEntityStorageModule)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
	      }
	      
	      if (tileAt instanceof TileEntitySolarWind)
	      {
	    	  return new GuiSolarWind(player.field_71071_by, (TileEntitySolarWind)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
	      }

	      if (tileAt instanceof TileEntityConverterSurface)
	      {
	    	  return new GuiConverterSurface(player.field_71071_by, (TileEntityConverterSurface)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
	      }

		   if (tileAt instanceof TileEntityOxStorageModule)
		   {
		         return new GuiOxStorageModule(player.field_71071_by, (TileEntityOxStorageModule)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
		   }

		   if (tileAt instanceof TileEntitySolarPanel)
		   {
			   return new GuiSolarPanel(player.field_71071_by, (TileEntitySolarPanel)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
		   }
		   
		   // Adding a machine needs a branch here and one in getServerGuiElement; otherwise only
		   // one side opens.
		   if (tileAt instanceof TileEntityGravitationModule)
		   {
			   return new GuiGravitationModule(player.field_71071_by, (TileEntityGravitationModule)world.func_147438_o(pos.intX(), pos.intY(), pos.intZ()));
		   }
	    }

	    // Reached when there is no tile or its type is unlisted, and no screen opens.
	    return null;
	}

}
