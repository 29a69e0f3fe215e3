package zaldarex.SolarSystem.moons.io.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.io.gui.GuiSchematicTier5Rocket;
import zaldarex.SolarSystem.moons.io.inventory.ContainerSchematicTier5Rocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/**
 * Supplies the Galacticraft schematic page for the tier 5 rocket. Its page ID comes from
 * GSConfigSchematics, and it requires one GSItems.Tier5Schematic. On the client it builds
 * GuiSchematicTier5Rocket, and for the player at x, y, z it builds ContainerSchematicTier5Rocket.
 * Its GUI ID adds to a config constant an int obtained through the nested Reflect helper, which
 * looks up a method by names from SchematicTier5RocketStrings0 and caches it.
 */
public class SchematicTier5Rocket implements ISchematicPage {
	private static class Reflect {
		/**
		 * Holds the resolved Method once found, so later calls skip the lookup and reuse it.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		// Resolves a no-argument method by decoded class and method name, walking up superclasses,
		// and returns its int result for the given instance
		static int invokeInt(Object instance) {
			try {
				Class cls = null;
				// Loops until a method is cached. Each NoSuchMethodException moves cls one
				// superclass up, and the exception is rethrown once no superclass is left.
				while (cachedMethod[0] == null) {
					try {
						if (cls == null) cls = Class.forName(SchematicTier5RocketStrings0.decrypt(""));
						cachedMethod[0] = cls.getDeclaredMethod(SchematicTier5RocketStrings0.decrypt(""));
						((Method) cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						cls = cls.getSuperclass();
						if (cls == null) throw e;
					}
				}
				try {
					// The boxed result is unboxed to int, so a null return raises
					// NullPointerException, which the outer catch passes on.
					return (Integer) ((Method) cachedMethod[0]).invoke(instance);
				} catch (InvocationTargetException e) {
					// Unwraps the invoked method's own throwable so callers see it rather than the
					// reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is erased, so the throwable leaves unchecked; the RuntimeException
			// return type only lets callers write throw sneakyThrow(...).
			throw (T) thrown;
		}
	}


	@Override
    public int getPageID()
    {
        return GSConfigSchematics.idSchematicRocketT5;
    }

	@Override
    public int getGuiID()
    {
        // The String from SchematicTier5RocketStrings1.decrypt is the object the cached method
        // runs on, and its int result is added to the config constant.
        return GSConfigSchematics.NASA_WORKBENCH_TIER_5_ROCKET + Reflect.invokeInt(SchematicTier5RocketStrings1.decrypt(""));
    }


	public ItemStack getRequiredItem()
	{
		return new ItemStack(GSItems.Tier5Schematic, 1);
	}

	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		return new GuiSchematicTier5Rocket(player.field_71071_by, x, y, z);
	}

	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new ContainerSchematicTier5Rocket(player.field_71071_by, x, y, z);
	}

	@Override
	public int compareTo(ISchematicPage other) {
		// Orders by page ID, returning 1 only when this ID is strictly larger and -1 otherwise.
		return this.getPageID() > other.getPageID() ? 1 : -1;
	}

}
