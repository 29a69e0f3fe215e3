/*
 * Client-side screen for a TileEntityOxStorageModule, built on a ContainerOxStorageModule for the
 * player's inventory and the tile. Setup adds one 18 by 18 info region holding two translated
 * lines. Each foreground pass reads the tile's name, storedOxygen and maxOxygen to draw text, and
 * each background pass draws the panel texture plus a bar scaled by storedOxygen over maxOxygen.
 * All text is assembled through the nested GuiSolarWind helpers, which find methods by reflection
 * once and cache them in one static array that every instance shares.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiOxStorageModule extends GuiContainerGC
{
    private static final ResourceLocation batteryBoxTexture;
    /**
     * Kept so both draw passes read live oxygen values from the same tile the container was built
     * for.
     */
    private TileEntityOxStorageModule tileEntity;
    
    public GuiOxStorageModule(final InventoryPlayer player, final TileEntityOxStorageModule tileEntity) {
        super(new ContainerOxStorageModule(player, tileEntity));
        this.tileEntity = tileEntity;
    }

    public void func_73866_w_()
    {
       // The parent runs first; the info region is then added to this.infoRegions, whose result
       // from invokeBool is ignored.
       super.func_73866_w_();
       final List<String> list = new ArrayList<String>();
       GuiSolarWind.invokeBool(list, GCCoreUtil.translate(StringDecoder.decode("")));
       GuiSolarWind.invokeBool(list, GCCoreUtil.translate(StringDecoder.decode("")));
       // The region's corner is offset 16 right and 21 down from the same origin that
       // func_146976_a computes as x and y, so the two stay aligned.
       GuiSolarWind.invokeBool(this.infoRegions, new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 16, (this.field_146295_m - this.field_147000_g) / 2 + 21, 18, 18, list, this.field_146294_l, this.field_146295_m, this));
    }

    protected void func_146979_b(final int p_146979_1_, final int p_146979_2_) {
        // The title's x is field_146999_f / 2 minus half of func_78256_a of the bare name; the
        // color prefix is not part of that measurement.
        this.field_146289_q.func_78276_b(GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilder(new StringBuilder(), EnumColor.WHITE), this.tileEntity.func_145825_b())), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(this.tileEntity.func_145825_b()) / 2, 4, 4210752);
        // Adding 0.5 before the int cast rounds half up for non-negative amounts, e.g. 12.6
        // becomes 13.1 and then 13.
        final String oxygen = GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilderInt(new StringBuilder(), (int)(this.tileEntity.storedOxygen + 0.5f)), StringDecoder.decode("")), GCCoreUtil.translate(StringDecoder.decode(""))));
         String oxygenMax = GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderInt(GuiSolarWind.invokeBuilderObject(new StringBuilder(), ""), (int) tileEntity.maxOxygen));
         // The literal 20000 is fixed here and does not come from the tile.
         String Info = GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilderInt(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilderObject(new StringBuilder(), GCCoreUtil.translate(StringDecoder.decode(""))), StringDecoder.decode("")), 20000), GCCoreUtil.translate(StringDecoder.decode(""))));
        // 122 minus 35 puts each value line's anchor at 87 minus half its measured length; the
        // lines sit at y 30, 40 and 60.
        this.field_146289_q.func_78276_b(GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilder(new StringBuilder(), EnumColor.YELLOW), oxygen)), 122-this.field_146289_q.func_78256_a(oxygen) / 2-35, 30, 4210752);
        this.field_146289_q.func_78276_b(GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilder(new StringBuilder(), EnumColor.WHITE), oxygenMax)), 122-this.field_146289_q.func_78256_a(oxygenMax) / 2-35, 40, 4210752);
        field_146289_q.func_78276_b(GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilder(new StringBuilder(), EnumColor.WHITE), Info)), 122-this.field_146289_q.func_78256_a(Info) / 2 -35, 60, 4210752);
        // The y value follows field_147000_g, so this label moves if that value changes.
        this.field_146289_q.func_78276_b(GuiSolarWind.invokeString(GuiSolarWind.invokeBuilderObject(GuiSolarWind.invokeBuilder(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(StringDecoder.decode("")))), 14, this.field_147000_g -94 + 2, 4210752);
        
    }

    protected void func_146976_a(final float par1, final int par2, final int par3) {
        // The texture is bound before both draw calls; resetting the GL color to opaque white
        // keeps earlier color state from tinting them.
        this.field_146297_k.field_71446_o.func_110577_a(GuiOxStorageModule.batteryBoxTexture);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final int x = (this.field_146294_l - this.field_146999_f) / 2;
        final int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
        // The bar width is storedOxygen / maxOxygen * 72, truncated, 3 pixels tall, taken from
        // texture column 176; e.g. 1000 of 4000 gives 0.25 * 72 = 18 pixels.
        this.func_73729_b(x + 52, y + 52, 176, 0, (int)((double) tileEntity.storedOxygen / tileEntity.maxOxygen * 72.0), 3);
    }
    
    static {
        // Built once when the class loads and shared by every instance.
        batteryBoxTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    // Resolves methods by name at runtime, walking up the class hierarchy, and caches them.
    private static class GuiSolarWind
    {
        /**
         * One slot per helper: invokeBuilder uses 0, invokeBuilderObject 1, invokeBool 2,
         * invokeString 3, invokeBuilderInt 4. A filled slot skips lookup on later calls.
         */
        private static transient volatile Object[] methodCache;

        static boolean invokeBool(Object target, Object argument) {
            try {
                Class c = null;
                // The lookup starts at the named class and climbs superclasses until a match is
                // found; if none exists up to the root, the last NoSuchMethodException is thrown.
                while (methodCache[2] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(StringDecoder.decode(""));
                        }
                        // Unlike the other helpers, this uses getMethod, which also finds public
                        // inherited methods, not just those declared on c.
                        methodCache[2] = c.getMethod(StringDecoder.decode(""),
                                Class.forName(StringDecoder.decode("")));
                        ((Method) methodCache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The result is cast to Boolean and unboxed, so a null or non-Boolean return
                    // fails here.
                    return (Boolean) ((Method) methodCache[2]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwrapping rethrows the invoked method's own exception, not the reflection
                    // wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Every throwable, checked or not, leaves unchanged through sneakyThrow instead of
                // being wrapped.
                throw sneakyThrow(thrown);
            }
        }

        static StringBuilder invokeBuilder(Object target, Object argument) {
            try {
                Class c = null;
                while (methodCache[0] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(StringDecoder.decode(""));
                        }
                        // getDeclaredMethod sees only methods declared on c itself, which is why
                        // the catch below moves to the superclass.
                        methodCache[0] = c.getDeclaredMethod(StringDecoder.decode(""),
                                Class.forName(StringDecoder.decode("")));
                        ((Method) methodCache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (StringBuilder) ((Method) methodCache[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        static String invokeString(Object target) {
            try {
                Class c = null;
                while (methodCache[3] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(StringDecoder.decode(""));
                        }
                        // This lookup asks for a method with no parameters, matching the
                        // single-argument invoke below.
                        methodCache[3] = c.getDeclaredMethod(StringDecoder.decode(""));
                        ((Method) methodCache[3]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (String) ((Method) methodCache[3]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        static StringBuilder invokeBuilderInt(Object target, int value) {
            try {
                Class c = null;
                while (methodCache[4] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(StringDecoder.decode(""));
                        }
                        // The parameter type is primitive int, so only a method taking exactly int
                        // matches.
                        methodCache[4] = c.getDeclaredMethod(StringDecoder.decode(""),
                                int.class);
                        ((Method) methodCache[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // value is boxed to Integer for invoke and unboxed again to reach the int
                    // parameter.
                    return (StringBuilder) ((Method) methodCache[4]).invoke(target, value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        static StringBuilder invokeBuilderObject(Object target, Object argument) {
            try {
                Class c = null;
                while (methodCache[1] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(StringDecoder.decode(""));
                        }
                        // Its slot is separate from invokeBuilder's, so the two can resolve
                        // different methods even with the same argument shape.
                        methodCache[1] = c.getDeclaredMethod(StringDecoder.decode(""),
                                Class.forName(StringDecoder.decode("")));
                        ((Method) methodCache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (StringBuilder) ((Method) methodCache[1]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        
        /**
         * The unchecked cast to T is erased, so any Throwable passes without a throws clause; the
         * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
         * treats the path as ending.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // The array is allocated before any helper runs, since every helper indexes it
            // directly.
            GuiSolarWind.methodCache = new Object[5];
        }
    }
}
