/*
 * Draws players with its own biped model, adds a two-pass thermal padding overlay, and lets
 * listeners or a ridden rocket change the body rotation. renderModelS is static and takes the
 * renderer as an argument. It reads the static models built in the static block and the textures
 * set by the constructor, and it reaches several calls through the nested ReflectionHelper. That
 * helper looks up its methods from names returned by StringDecryptorA or StringDecryptorB and
 * keeps them in a shared cache. func_77043_a posts a RotatePlayerEvent on the Forge event bus
 * before choosing a rotation, so listeners must set the event's fields while it is being posted.
 */
package zaldarex.SolarSystem.core.render.entities;

import cpw.mods.fml.common.Loader;

import zaldarex.SolarSystem.core.render.model.ModelPlayerGS;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.inventory.AccessInventoryGC;
import micdoodle8.mods.galacticraft.api.inventory.IInventoryGC;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
import micdoodle8.mods.galacticraft.core.wrappers.PlayerGearData;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.lwjgl.opengl.GL11;

/**
 * Extends the player renderer. The models and textures set up here are read by renderModelS, which
 * works on whatever renderer it is handed.
 */
public class RenderPlayerGS extends RenderPlayer {
	
	/**
	 * Shared by all instances and built once in the static block: this body model gets scale
	 * argument 0.25 and the helmet model gets 0.9.
	 */
	public static ModelBiped modelThermalPadding;
	public static ModelBiped modelThermalPaddingHelmet;
	/**
	 * Static, although the constructor assigns it through this, so the last constructed renderer
	 * decides the value. It stays null unless GalacticraftCore.isPlanetsLoaded was true at that
	 * time, and renderModelS draws no padding while it is null.
	 */
	private static ResourceLocation thermalPaddingTexture0;
	private static ResourceLocation thermalPaddingTexture1;
	/**
	 * While true, renderModelS skips every padding pass.
	 */
	public static boolean flagThermalOverride = false;
	/**
	 * Null means the value has not been asked for yet; it is filled on the first renderModelS call
	 * and reused after that.
	 */
	private static Boolean isSmartRenderLoaded = null;

	/**
	 * par2 to par7 go straight to the padding model's func_78088_a, and par2 and par3 also go to
	 * func_78086_a. Padding is drawn only when texture0 is set and the reflective boolean call on
	 * isSmartRenderLoaded returns false.
	 */
	public static void renderModelS(RendererLivingEntity render,
									EntityLivingBase par1EntityLivingBase,
									float par2, float par3, float par4, float par5, float par6, float par7) {
		if (render instanceof RenderPlayer) {
			final RenderPlayerGS that = (RenderPlayerGS) (Object) render;
			if (isSmartRenderLoaded == null) {
				isSmartRenderLoaded = ReflectionHelper.invokeStaticBoolean(Loader.isModLoaded(StringDecryptorA.decrypt("")));
			}
			if (that.thermalPaddingTexture0 != null && !ReflectionHelper.invokeBoolean(isSmartRenderLoaded)) {
				// Gear data is fetched through the cached reflective call on
				// ClientProxyCore.playerItemData, keyed by the entity's func_70005_c_ value; a
				// null result skips all four slots.
				PlayerGearData data = (PlayerGearData) ReflectionHelper.invokeWithArg(ClientProxyCore.playerItemData,
						par1EntityLivingBase.func_70005_c_());
				if (data != null && !flagThermalOverride) {
					// i walks padding slots 0 to 3; slot 0 uses the larger helmet model and the
					// other slots share the body model.
					for (int i = 0; i < 4; i++) {
						ModelBiped modelThermalPadding = i == 0 ? (RenderPlayerGS.modelThermalPaddingHelmet)
								: ((ModelBiped) RenderPlayerGS.modelThermalPadding);
						int thermalPadding = data.getThermalPadding(i);
						// a player drawn on a client is no server player: then its gear data alone tells the padding
						IInventoryGC gcInventoryForPlayer = par1EntityLivingBase instanceof EntityPlayerMP ? AccessInventoryGC
								.getGCInventoryForPlayer((EntityPlayerMP) par1EntityLivingBase) : null;
						// By precedence, the three slot checks form one group that is bypassed
						// when the inventory is null, while thermalPadding >= 0 always applies.
						// For example, i = 2 reads slot 8, which must hold
						// AsteroidsItems.thermalPadding with func_77960_j equal to 2.
						final boolean showThermalPadding0 = (gcInventoryForPlayer == null || (gcInventoryForPlayer.func_70301_a(6 + i) != null)
								&& (gcInventoryForPlayer.func_70301_a(6 + i).func_77973_b() == AsteroidsItems.thermalPadding)
								&& (gcInventoryForPlayer.func_70301_a(6 + i).func_77960_j() == 0 + i)) && (thermalPadding >= 0);
						if (showThermalPadding0 && !par1EntityLivingBase.func_82150_aj()) {
							GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
							Minecraft.func_71410_x().field_71446_o.func_110577_a(that.thermalPaddingTexture1);
							// Each slot shows only its own parts: i = 0 shows field_78116_c and
							// field_78114_d; i = 1 shows field_78115_e, field_78112_f and
							// field_78113_g; i = 2 shows field_78115_e, field_78123_h and
							// field_78124_i; i = 3 shows only the last two.
							modelThermalPadding.field_78116_c.field_78806_j = (i == 0);
							modelThermalPadding.field_78114_d.field_78806_j = (i == 0);
							modelThermalPadding.field_78115_e.field_78806_j = ((i == 1) || (i == 2));
							modelThermalPadding.field_78112_f.field_78806_j = (i == 1);
							modelThermalPadding.field_78113_g.field_78806_j = (i == 1);
							modelThermalPadding.field_78123_h.field_78806_j = ((i == 2) || (i == 3));
							modelThermalPadding.field_78124_i.field_78806_j = ((i == 2) || (i == 3));
							// Copies the pose flags from the main model so the overlay matches it;
							// the ModelBiped-only flags are copied only when the main model is a
							// ModelBiped.
							modelThermalPadding.field_78095_p = that.field_77045_g.field_78095_p;
							modelThermalPadding.field_78093_q = that.field_77045_g.field_78093_q;
							modelThermalPadding.field_78091_s = that.field_77045_g.field_78091_s;
							if (that.field_77045_g instanceof ModelBiped) {
								modelThermalPadding.field_78119_l = ((ModelBiped) that.field_77045_g).field_78119_l;
								modelThermalPadding.field_78120_m = ((ModelBiped) that.field_77045_g).field_78120_m;
								modelThermalPadding.field_78117_n = ((ModelBiped) that.field_77045_g).field_78117_n;
								modelThermalPadding.field_78118_o = ((ModelBiped) that.field_77045_g).field_78118_o;
							}
							// First pass: texture1 at full white colour, with lighting still on.
							modelThermalPadding.func_78086_a(par1EntityLivingBase, par2, par3, 0.0F);
							modelThermalPadding.func_78088_a(par1EntityLivingBase, par2, par3, par4, par5, par6,
									par7);
							// Second pass: texture0 is drawn over the same geometry with alpha
							// blending and a tint, after which colour, blending and lighting are
							// set back.
							GL11.glDisable(GL11.GL_LIGHTING);
							Minecraft.func_71410_x().field_71446_o.func_110577_a(that.thermalPaddingTexture0);
							GL11.glEnable(GL11.GL_ALPHA_TEST);
							GL11.glEnable(GL11.GL_BLEND);
							GL11.glAlphaFunc(GL11.GL_GREATER, 0.0F);
							GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
							// f2 maps the reflective call's result r to r * 0.5 + 0.5, so r = 1
							// gives 1.0, r = 0 gives 0.5 and r = -1 gives 0. f2 scales both the
							// tint and its alpha, and the input changes with field_70173_aa.
							float f2 = ((float) ReflectionHelper
									.invokeStaticDouble(par1EntityLivingBase.field_70173_aa / 10.0F)) * 0.5F + 0.5F;
							float f3 = 0.2F * f2;
							float f4 = 1.0F * f2;
							float f5 = 0.2F * f2;
							if (par1EntityLivingBase.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider) {
								float thermalLevel = ((IGalacticraftWorldProvider) par1EntityLivingBase.field_70170_p.field_73011_w)
										.getThermalLevelModifier();
								// The swaps rotate the tint channels. With f2 = 1 the base is
								// (0.2, 1.0, 0.2); a positive thermal level gives (0.2, 0.2, 1.0),
								// a negative one gives (1.0, 0.2, 0.2), and zero or a provider
								// that is not an IGalacticraftWorldProvider keeps the base.
								if (thermalLevel > 0.0F) {
									float temp = f3;
									f3 = f5;
									f5 = f4;
									f4 = temp;
								} else if (thermalLevel < 0.0F) {
									float temp = f4;
									f4 = f5;
									f5 = f3;
									f3 = temp;
								}
							}
							// Alpha is 0.4 * f2, so at f2 = 0.5 the tint is drawn at 0.2 opacity.
							GL11.glColor4f(f3, f4, f5, 0.4F * f2);
							modelThermalPadding.func_78088_a(par1EntityLivingBase, par2, par3, par4, par5, par6,
									par7);
							GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
							GL11.glDisable(GL11.GL_BLEND);
							GL11.glEnable(GL11.GL_ALPHA_TEST);
							GL11.glEnable(GL11.GL_LIGHTING);
						}
					}
				}
			}
		}
	}

	static {
		RenderPlayerGS.modelThermalPadding = new ModelPlayerGS(0.25F);
		RenderPlayerGS.modelThermalPaddingHelmet = new ModelPlayerGS(0.9F);
	}

	/**
	 * Replaces the parent's models with ModelPlayerGS instances; field_77109_a is set to the same
	 * object as field_77045_g.
	 */
	public RenderPlayerGS() {
		this.field_77045_g = new ModelPlayerGS(0.0f);
		this.field_77109_a = (ModelPlayerGS) this.field_77045_g;
		this.field_77108_b = new ModelPlayerGS(1.0f);
		this.field_77111_i = new ModelPlayerGS(0.5f);
		if (GalacticraftCore.isPlanetsLoaded) {
			this.thermalPaddingTexture0 = new ResourceLocation(StringDecryptorA.decrypt(""),StringDecryptorA.decrypt(""));
			this.thermalPaddingTexture1 = new ResourceLocation(StringDecryptorA.decrypt(""),StringDecryptorA.decrypt(""));
		}
	}

	/**
	 * When func_70089_S and func_70608_bn both hold, RotatePlayerEvent listeners decide the
	 * rotation. With vanillaOverride set, the parent rotation is skipped and only a yaw of
	 * func_71051_bG is applied, unless shouldRotate is non-null and the reflective call on it
	 * returns false.
	 */
	@Override
	protected void func_77043_a(AbstractClientPlayer par1AbstractClientPlayer, float par2, float par3, float par4) {
		if (par1AbstractClientPlayer.func_70089_S() && par1AbstractClientPlayer.func_70608_bn()) {
			RotatePlayerEvent event = new RotatePlayerEvent(par1AbstractClientPlayer);
			MinecraftForge.EVENT_BUS.post(event);
			if (event.vanillaOverride) {
				if (event.shouldRotate == null || ReflectionHelper.invokeBoolean(event.shouldRotate))
					GL11.glRotatef(par1AbstractClientPlayer.func_71051_bG(), 0.0F, 1.0F, 0.0F);
			} else {
				super.func_77043_a(par1AbstractClientPlayer, par2, par3, par4);
			}
		} else {
			// Applies only when field_74320_O is not 0 and the ridden entity is an
			// EntityTieredRocket. The translate, rotate and translate-back steps turn the player
			// about a point on the Y axis set by getRotateOffset, following the rocket's
			// field_70126_B and field_70127_C, and the parent rotation then runs on top.
			if (Minecraft.func_71410_x().field_71474_y.field_74320_O != 0 && par1AbstractClientPlayer.field_70154_o instanceof EntityTieredRocket) {
				EntityTieredRocket entityRocket = (EntityTieredRocket) par1AbstractClientPlayer.field_70154_o;
				GL11.glTranslatef(0.0F, -entityRocket.getRotateOffset(), 0.0F);
				float var6 = entityRocket.field_70127_C;
				GL11.glRotatef(-entityRocket.field_70126_B, 0.0F, 1.0F, 0.0F);
				GL11.glRotatef(var6, 0.0F, 0.0F, 1.0F);
				GL11.glTranslatef(0.0F, entityRocket.getRotateOffset(), 0.0F);
			}
			super.func_77043_a(par1AbstractClientPlayer, par2, par3, par4);
		}
	}
	
	
	// Reflection helper
	private static class ReflectionHelper {

		/**
		 * Slot 0 holds the method for invokeStaticBoolean, slot 1 for invokeBoolean, slot 2 for
		 * invokeWithArg and slot 3 for invokeStaticDouble. Each slot is filled on first use and
		 * reused by every later call.
		 */
		private static transient volatile Object[] methodCache = new Object[4];

		/**
		 * Calls a no-argument method on obj and unboxes its Boolean result. The lookup starts at
		 * the named class and climbs superclasses until it finds a declared match.
		 */
		static boolean invokeBoolean(Object obj) {
			try {
				Class<?> clazz = null;
				while (methodCache[1] == null) {
					try {
						if (clazz == null) {
							clazz = Class.forName(StringDecryptorA.decrypt(""));
						}
						methodCache[1] = clazz.getDeclaredMethod(StringDecryptorA.decrypt(""));
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						// The method is not declared on this class, so the parent is tried next;
						// when the chain ends, the last NoSuchMethodException is thrown.
						clazz = clazz.getSuperclass();
						if (clazz == null) {
							throw nsme;
						}
					}
				}
				try {
					return ((Boolean) ((Method) methodCache[1]).invoke(obj)).booleanValue();
				} catch (InvocationTargetException ite) {
					// Unwraps the target's own exception, so callers see it instead of the
					// reflection wrapper.
					throw ite.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Uses the same lookup loop, but getMethod also finds inherited public methods, and the
		 * parameter type is resolved by name as well.
		 */
		static Object invokeWithArg(Object obj, Object arg) {
			try {
				Class<?> clazz = null;
				while (methodCache[2] == null) {
					try {
						if (clazz == null) {
							clazz = Class.forName(StringDecryptorA.decrypt(""));
						}
						methodCache[2] = clazz.getMethod(StringDecryptorA.decrypt(""),
								Class.forName(StringDecryptorA.decrypt("")));
						((Method) methodCache[2]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						clazz = clazz.getSuperclass();
						if (clazz == null) {
							throw nsme;
						}
					}
				}
				try {
					return ((Method) methodCache[2]).invoke(obj, arg);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Invokes a static method that takes one double, with a null receiver; unlike the other
		 * three helpers, it takes its names from StringDecryptorB.
		 */
		static double invokeStaticDouble(double dbl) {
			try {
				Class<?> clazz = null;
				while (methodCache[3] == null) {
					try {
						if (clazz == null) {
							clazz = Class.forName(StringDecryptorB.decrypt(""));
						}
						methodCache[3] = clazz.getDeclaredMethod(StringDecryptorB.decrypt(""), new Class<?>[] { Double.TYPE });
						((Method) methodCache[3]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						clazz = clazz.getSuperclass();
						if (clazz == null) {
							throw nsme;
						}
					}
				}
				try {
					return ((Double) ((Method) methodCache[3]).invoke(null, new Object[] { new Double(dbl) }))
							.doubleValue();
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Returns the boxed Boolean from a static method that takes one boolean; renderModelS
		 * stores it in isSmartRenderLoaded.
		 */
		static Boolean invokeStaticBoolean(boolean bul) {
			try {
				Class<?> clazz = null;
				while (methodCache[0] == null) {
					try {
						if (clazz == null) {
							clazz = Class.forName(StringDecryptorA.decrypt(""));
						}
						methodCache[0] = clazz.getDeclaredMethod(StringDecryptorA.decrypt(""), new Class<?>[] { Boolean.TYPE });
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						clazz = clazz.getSuperclass();
						if (clazz == null) {
							throw nsme;
						}
					}
				}
				try {
					return ((Boolean) ((Method) methodCache[0]).invoke(null, new Object[] { new Boolean(bul) }));
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Casting to the type parameter lets any Throwable, checked or not, escape without a
		 * throws clause. The RuntimeException return type only lets callers write throw
		 * rethrow(t); the method never returns normally.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}
	}

	/**
	 * Posted from func_77043_a. Listeners set vanillaOverride to take over the rotation and
	 * shouldRotate to switch the yaw off, with null counting as rotate.
	 */
	public static class RotatePlayerEvent extends PlayerEvent {
		public Boolean shouldRotate = null;
		public boolean vanillaOverride = false;
		public RotatePlayerEvent(AbstractClientPlayer player) {
			super(player);
		}
	}
}
