/*
 * Defines a schematic item shown in GSItemsTab. Every string it uses passes through
 * Tier8Strings.decode. For the tooltip, it translates a decoded key with GCCoreUtil and passes
 * that text and the tooltip list to Tier8KeyChest.invokeBoolean, which looks up its target method
 * by reflection.
 */
package zaldarex.SolarSystem.planets.pluto.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Tier8Schematic extends Item implements ISchematicItem {

	public Tier8Schematic() {
		this.func_77655_b(Tier8Strings.decode(""));
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_111206_d(Tier8Strings.decode(""));
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List list, boolean par4) {
		// The boolean result is discarded; the effect is whatever the resolved method does to the
		// list with the translated text.
		Tier8KeyChest.invokeBoolean(list, GCCoreUtil.translate(Tier8Strings.decode("")));
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}

	private static class Tier8KeyChest {
		/**
		 * One slot shared by all calls, null until the first lookup succeeds; later calls skip the
		 * lookup loop.
		 */
		private static transient volatile Object[] method = new Object[1];

		// Resolves the target method once by reflection, walking up the class hierarchy, then invokes it
		static boolean invokeBoolean(Object target, Object argument) {
			try {
				Class owner = null;

				while (method[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(Tier8Strings.decode(""));
						}

						method[0] = owner.getMethod(Tier8Strings.decode(""),
								new Class[] { Class.forName(Tier8Strings.decode("")) });
						((Method) method[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// Each miss moves the search one class up; going past the root class
						// rethrows the original NoSuchMethodException.
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}

				try {
					return (Boolean) ((Method) method[0]).invoke(target, new Object[] { argument });
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * The cast to T is erased, so the throwable is rethrown unchanged and no throws clause is
		 * needed; the return type only lets callers write throw.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
