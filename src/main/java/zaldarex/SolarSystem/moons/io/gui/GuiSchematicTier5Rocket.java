/*
 * Shows a container screen for one schematic page: it draws the rocket item's name, a translated
 * label and a background texture, and offers two buttons that flip between schematic pages.
 * func_73866_w_ creates buttons with ids 0 and 1, and func_146284_a sends them to
 * SchematicRegistry's flipToLastPage and flipToNextPage with the index stored by setPageIndex.
 * Text and resource names come from the decoder classes, and MethodInvoker calls methods on
 * field_146292_n by reflection, caching each resolved Method.
 */
package zaldarex.SolarSystem.moons.io.gui;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.io.inventory.ContainerSchematicTier5Rocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicTier5Rocket extends GuiContainer implements ISchematicResultPage {
	/**
	 * Built once at class load from two decoded strings, as domain and path; the background draw
	 * binds it each time it runs.
	 */
	private static final ResourceLocation tier5SchematicTexture = new ResourceLocation(GuiSchematicTier5Rocket$ResourceStrings.decrypt(""),
			GuiSchematicTier5Rocket$ResourceStrings.decrypt(""));

	/**
	 * Written only by setPageIndex and passed unchanged to both flip calls; 0 until setPageIndex
	 * runs.
	 */
	private int pageIndex;

	public GuiSchematicTier5Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
		super(new ContainerSchematicTier5Rocket(par1InventoryPlayer, x, y, z));
		// The background draw subtracts this from field_146295_m and halves the difference to
		// center the texture.
		this.field_147000_g = 238;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		MethodInvoker.invokeNoArgs(this.field_146292_n);
		// Both buttons are 40 by 20 at x = field_146294_l / 2 - 130; their y values are
		// field_146295_m / 2 - 15 and field_146295_m / 2 + 9, e.g. 105 and 129 for 240, leaving a
		// 4 gap.
		MethodInvoker.invokeOneArg(this.field_146292_n, (new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20,
				GCCoreUtil.translate(GuiSchematicTier5Rocket$ButtonStrings.decrypt("")))));
		// Id 1 pairs with flipToNextPage in func_146284_a, id 0 with flipToLastPage.
		MethodInvoker.invokeOneArg(this.field_146292_n, (new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20,
				GCCoreUtil.translate(GuiSchematicTier5Rocket$ButtonStrings.decrypt("")))));
	}

	@Override
	protected void func_146284_a(GuiButton par1GuiButton) {
		// Presses are ignored when field_146124_l is false; ids other than 0 and 1 match no case.
		if (par1GuiButton.field_146124_l) {
			switch (par1GuiButton.field_146127_k) {
			case 0:
				SchematicRegistry.flipToLastPage(this.pageIndex);
				break;
			case 1:
				SchematicRegistry.flipToNextPage(this.pageIndex);
			}
		}
	}

	@Override
	protected void func_146979_b(int par1, int par2) {
		// The item name goes at (7, 7) and the label at (16, 146), in the same color value.
		this.field_146289_q.func_78276_b(GSItems.Tier5Rocket.func_77653_i(new ItemStack(GSItems.Tier5Rocket, 1, 0)), 7, 7, 4210752);
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiSchematicTier5Rocket$LabelStrings.decrypt("")), 16, 146,
				4210752);
	}

	@Override
	protected void func_146976_a(float var1, int var2, int var3) {
		// Resets the GL color to opaque white so color left by earlier draws does not tint the
		// texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicTier5Rocket.tier5SchematicTexture);
		// x is (field_146294_l - field_146999_f) / 2, e.g. (400 - 180) / 2 = 110; y is centered
		// the same way with field_147000_g.
		this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * Calls methods on the button list through reflection; the class and method
	 * names come from the string decoders and the resolved methods are cached.
	 */
	private static class MethodInvoker {
		/**
		 * Slot 0 holds the one-argument Method, slot 1 the no-argument one; once set, each is
		 * reused for every call and instance.
		 */
		private static transient volatile Object[] cache = new Object[2];

		static void invokeNoArgs(Object instance) {
			try {
				Class cl = null;

				// Loads the class once, then moves to the superclass on each
				// NoSuchMethodException, rethrowing it when none is left; the loop ends once a
				// Method is cached.
				while (MethodInvoker.cache[1] == null) {
					try {
						if (cl == null)
							cl = Class.forName(GuiSchematicTier5Rocket$ResourceStrings.decrypt(""));
						MethodInvoker.cache[1] = cl.getMethod(GuiSchematicTier5Rocket$ResourceStrings.decrypt(""),
								new Class[0]);
						((Method) MethodInvoker.cache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw e;
						}
					}
				}

				try {
					((Method) MethodInvoker.cache[1]).invoke(instance, new Object[0]);
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper so callers see what the target method threw.
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw MethodInvoker.<RuntimeException>rethrow(t);
			}
		}

		/**
		 * Same lookup as invokeNoArgs for a one-parameter method whose parameter type is also
		 * loaded by name; the result is cast to Boolean and unboxed, so it must be a non-null
		 * Boolean.
		 */
		static boolean invokeOneArg(Object instance, Object arg1) {
			try {
				Class cl = null;

				while (MethodInvoker.cache[0] == null) {
					try {
						if (cl == null)
							cl = Class.forName(GuiSchematicTier5Rocket$ButtonStrings.decrypt(""));
						MethodInvoker.cache[0] = cl
								.getMethod(GuiSchematicTier5Rocket$ButtonStrings.decrypt(""),
										new Class[] { Class.forName(GuiSchematicTier5Rocket$ButtonStrings.decrypt("")) });

						((Method) MethodInvoker.cache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw e;
						}
					}
				}

				try {
					return ((Boolean) ((Method) MethodInvoker.cache[0]).invoke(instance,
							new Object[] { arg1 })).booleanValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw MethodInvoker.<RuntimeException>rethrow(t);
			}
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// Erasure makes the cast a no-op, so checked throwables escape unwrapped; it never
			// returns, and the throw at each call site only satisfies the compiler.
			throw (T) thrown;
		}
	}
}
