/*
 * Defines the tier 6 rocket schematic page: its page id, the item it needs, and the GUI and
 * container it opens at a position. getGuiID adds a config constant to an int fetched through the
 * nested Reflect helper. Reflect finds a no-argument method by decrypted class and method names,
 * then invokes it on a decrypted string.
 */
package zaldarex.SolarSystem.moons.enceladus.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.gui.GuiSchematicTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.inventory.ContainerSchematicTier6Rocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier6Rocket implements ISchematicPage
{
    @Override
	public int getPageID()
    {
        return GSConfigSchematics.idSchematicRocketT6;
    }

    @Override
	public int getGuiID() {
		// The reflective part runs on every call. Any exception it raises leaves getGuiID
		// unchecked.
		return GSConfigSchematics.NASA_WORKBENCH_TIER_6_ROCKET + Reflect.invokeInteger(SchematicTier6Rocket$0.decrypt(""));
	}

	public ItemStack getRequiredItem()
    {
        return new ItemStack(GSItems.Tier6Schematic, 1);
    }

    @SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
    {
        return new GuiSchematicTier6Rocket(player.field_71071_by, x, y, z);
    }

	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
    {
        return new ContainerSchematicTier6Rocket(player.field_71071_by, x, y, z);
    }

    @Override
    public int compareTo(ISchematicPage page) {
		// Orders pages by ascending id. Equal ids give -1, never 0.
		return getPageID() > page.getPageID() ? 1 : -1;
	}

    // Looks up a no-argument method by name (searching superclasses) and invokes it for an int result.
    private static class Reflect
	{

		/**
		 * A single slot that caches the found Method after the first successful lookup.
		 */
		private static transient volatile Object[] methodCache = new Object[1];

		static int invokeInteger(Object target) {
			try {
				Class<?> targetClass = null;

				// Retries on each superclass after NoSuchMethodException, and rethrows once the
				// class chain runs out.
				while (methodCache[0] == null) {
					try {
						if (targetClass == null) {
							targetClass = Class.forName(SchematicTier6Rocket$1.decrypt(""));
						}
						methodCache[0] = targetClass.getDeclaredMethod(
								SchematicTier6Rocket$1.decrypt(""));
						((Method) methodCache[0]).setAccessible(true);

					} catch (NoSuchMethodException e) {

						targetClass = targetClass.getSuperclass();

						if (targetClass == null) {
							throw e;
						}
					}
				}

				try {
					// A non-Integer result fails the cast and a null fails unboxing. Errors thrown
					// by the invoked method are unwrapped to their cause.
					return (Integer) ((Method) methodCache[0]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is erased, so checked throwables pass out undeclared. The return type
			// lets callers write throw rethrow(x).
			throw (T) thrown;
		}
	}

}
