/*
 * A stackable item, with stacks up to 64, placed in `GSCreativeTabs.GSItemsTab` on the client. Its
 * tooltip adds one line: a decoded key passed through `GCCoreUtil.translate` is added to the
 * tooltip list. The add call is made through a nested helper that finds the list method by
 * reflection once and caches it in a static array.
 */
package zaldarex.SolarSystem.moons.enceladus.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemHeavyDutyPlate6 extends Item {

	public ItemHeavyDutyPlate6() {
		this.func_77655_b(StringDecoder.decrypt(""));
		this.func_77625_d(64);
		this.func_77656_e(0);
		this.func_111206_d(StringDecoder.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack p_77624_1_, EntityPlayer p_77624_2_, List list, boolean p_77624_4_) {
		// The list is the target and the translated text is the single argument, so exactly one
		// tooltip line is added per call.
		ReflectiveCalls.invokeBoolean(list, GCCoreUtil.translate(StringDecoder.decrypt("")));
	}

	/** Looks the target method up by its encoded name once and caches it. */
	private static class ReflectiveCalls {
		private static volatile Object[] methods = new Object[1];

		static boolean invokeBoolean(Object target, Object argument) {
			try {
				Class<?> owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecoder.decrypt(""));
						}
						// `getMethod` already searches public inherited methods, so the superclass
						// climb in the catch only runs when even that search fails.
						methods[0] = owner.getMethod(StringDecoder.decrypt(""),
								Class.forName(StringDecoder.decrypt("")));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					// The boxed result is unboxed to boolean, so a null return from the target
					// would raise a NullPointerException here.
					return (Boolean) ((Method) methods[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				// Checked exceptions from lookup or invocation leave through `sneakyThrow`
				// unchanged, without being wrapped in a RuntimeException.
				throw sneakyThrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
