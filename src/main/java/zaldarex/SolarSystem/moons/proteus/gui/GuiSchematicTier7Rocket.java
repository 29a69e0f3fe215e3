/*
 * Draws the schematic page for the Tier7Rocket item: a centred background texture, the item's
 * display name, a translated label, and two buttons that flip SchematicRegistry pages. The page
 * buttons pass the index last given to setPageIndex. The texture location, the button labels and
 * the names of the reflected class and methods are all produced at run time by StringDecoder1,
 * StringDecoder2 and StringDecoder3. The nested ReflectionHelper is the only code that changes the
 * button list. It resolves each target method once, caches it for later calls and rethrows any
 * failure unchecked.
 */
package zaldarex.SolarSystem.moons.proteus.gui;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.proteus.inventory.ContainerSchematicTier7Rocket;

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

public class GuiSchematicTier7Rocket extends GuiContainer implements ISchematicResultPage
{
    /**
     * Built once when the class loads, with both parts from StringDecoder3; the background method
     * binds it before every draw.
     */
    private static final ResourceLocation tier7SchematicTexture = new ResourceLocation(StringDecoder3.decode(""), StringDecoder3.decode(""));
    /**
     * Stays 0 until setPageIndex is called. It is passed unchanged to SchematicRegistry when
     * either page button is pressed.
     */
    private int pageIndex;

    /**
     * Sets field_147000_g to 238 after the container is built; the background method uses this
     * value both to centre the texture and as the height of the drawn region.
     */
    public GuiSchematicTier7Rocket(InventoryPlayer par1nventoryPlayer, int x, int y, int z)
    {
        super(new ContainerSchematicTier7Rocket(par1nventoryPlayer, x, y, z));
        this.field_147000_g = 238;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The button list is manipulated through methods looked up by encoded names
        ReflectionHelper.invokeNoArgs(this.field_146292_n);
        // The no-argument call on the list runs before either button is passed in. Both buttons
        // are 40 by 20 at field_146294_l / 2 - 130. The first top edge is field_146295_m / 2 - 15
        // and the second is 24 lower, so a field_146295_m of 240 puts them at 105 and 129.
        ReflectionHelper.invokeWithArg(this.field_146292_n, new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(StringDecoder3.decode(""))));
        ReflectionHelper.invokeWithArg(this.field_146292_n, new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(StringDecoder3.decode(""))));
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton)
    {
        // A press counts only when the button's field_146124_l flag is set. Id 0 flips back and id
        // 1 flips forward, matching the ids given at setup. Any other id does nothing.
        if (par1GuiButton.field_146124_l)
        {
            switch (par1GuiButton.field_146127_k)
            {
            case 0:
                SchematicRegistry.flipToLastPage(this.pageIndex);
                break;
            case 1:
                SchematicRegistry.flipToNextPage(this.pageIndex);
                break;
            }
        }
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of the items). Args : mouseX, mouseY
     */
    @Override
    protected void func_146979_b(int par1, int par2)
    {
        // The name comes from a fresh single stack with damage 0 and is drawn at (7, 7). The
        // translated label is drawn at (16, 146). Both use the same colour value.
        this.field_146289_q.func_78276_b(GSItems.Tier7Rocket.func_77653_i(new ItemStack(GSItems.Tier7Rocket, 1, 0)), 7, 7, 4210752);
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(StringDecoder1.decode("")), 16, 146, 4210752);
    }

    /**
     * Draw the background layer for the GuiContainer (everything behind the items)
     */
    @Override
    protected void func_146976_a(float partialTicks, int par1, int par2)
    {
        // Opaque white leaves the texture untinted. The region is drawn from the texture's
        // top-left corner and centred, so a field_146294_l of 480 and a field_146999_f of 176 give
        // a left edge of 152.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(tier7SchematicTexture);
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void setPageIndex(int index)
    {
        this.pageIndex = index;
    }

    private static class ReflectionHelper
    {
        /**
         * Slot 1 caches the no-argument method and slot 0 the one-argument method. Each slot stays
         * null until its first successful lookup, and after that the search loop is skipped.
         */
        private static transient volatile Object[] methodCache = new Object[2];

        static void invokeNoArgs(Object target)
        {
            try
            {
                Class owner = null;
                // Walks up the class hierarchy until the method is found
                while (methodCache[1] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(StringDecoder3.decode(""));
                        }
                        methodCache[1] = owner.getMethod(StringDecoder3.decode(""));
                        ((Method) methodCache[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // When the loaded class lacks the method, the search moves to the
                        // superclass. Running past the top of the hierarchy rethrows the original
                        // NoSuchMethodException.
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    ((Method) methodCache[1]).invoke(target);
                    return;
                }
                catch (InvocationTargetException e)
                {
                    // Unwrapping the cause means the caller sees the invoked method's own
                    // exception rather than the reflective wrapper.
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // Every failure, checked or not, leaves through sneakyThrow, so this method needs
                // no throws clause.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Uses the same lookup and cache pattern as invokeNoArgs, but the parameter type is also
         * loaded by a decoded name. The result is cast to Boolean, and the setup method ignores
         * it.
         */
        static boolean invokeWithArg(Object target, Object arg)
        {
            try
            {
                Class owner = null;
                // Walks up the class hierarchy until the method is found
                while (methodCache[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(StringDecoder2.decode(""));
                        }
                        methodCache[0] = owner.getMethod(StringDecoder2.decode(""), Class.forName(StringDecoder2.decode("")));
                        ((Method) methodCache[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Boolean) ((Method) methodCache[0]).invoke(target, arg);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // Erasure turns the cast to T into a cast to Throwable, so checked exceptions pass
            // through undeclared. The RuntimeException return type only lets callers write throw
            // in front of the call.
            throw (T) thrown;
        }
    }
}
