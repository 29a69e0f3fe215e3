/*
 * Draws the tier-2 rocket schematic screen: a textured background panel, the rocket item's name, a
 * translated label, and two buttons that page back and forward through the schematic registry. The
 * container built in the constructor supplies the slots. The page index stored by setPageIndex is
 * what the buttons pass to the registry. Every text, texture path and translation key comes from
 * StringDecryptor.decrypt at run time. Button-list calls go through ReflectiveCalls, which
 * resolves each needed method on first use and caches it.
 */
package zaldarex.SolarSystem.core.coremod.gui;

import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicTier2Rocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GSGuiSchematicTier2Rocket extends GuiContainer implements ISchematicResultPage
{
    /**
     * Built once when the class loads, so both decrypt calls run during static initialization; the
     * same location is bound on every background draw.
     */
    private static final ResourceLocation tier2SchematicTexture = new ResourceLocation(
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    /**
     * Set through setPageIndex and read only by the button handler; it stays 0 until set.
     */
    private int pageIndex;

    public GSGuiSchematicTier2Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z)
    {
        // x, y and z are passed straight to the container and not kept here.
        super(new GSContainerSchematicTier2Rocket(par1InventoryPlayer, x, y, z));
        // Panel height: the background draw centers on it and copies this many rows of the
        // texture.
        this.field_147000_g = 238;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The no-argument method cached by ReflectiveCalls runs on the button list before the two
        // buttons are added.
        ReflectiveCalls.invokeNoArgs(this.field_146292_n);
        // Both buttons share x = half width - 130 and are 40 by 20. Their y values are half height
        // - 15 and half height + 9, which are 24 apart and leave a 4-pixel gap. With a screen
        // height of 240, the first sits at y 105 and the second at y 129.
        ReflectiveCalls.invokeWithArg(this.field_146292_n, new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(
                StringDecryptor.decrypt(""))));
        ReflectiveCalls.invokeWithArg(this.field_146292_n, new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(
                StringDecryptor.decrypt(""))));
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void func_146284_a(GuiButton par1GuiButton)
    {
        // Clicks on buttons whose field_146124_l flag is clear are ignored.
        if (par1GuiButton.field_146124_l)
        {
            switch (par1GuiButton.field_146127_k)
            {
            // Id 0 is the upper button added at init and id 1 the lower; any other id falls
            // through and does nothing.
            case 0:
                // The current page index goes to the registry; with no earlier setPageIndex call
                // it is 0.
                SchematicRegistry.flipToLastPage(this.pageIndex);
                break;
            case 1:
                SchematicRegistry.flipToNextPage(this.pageIndex);
                break;
            }
        }
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front
     * of the items)
     */
    @Override
    protected void func_146979_b(int par1, int par2)
    {
        // Coordinates are relative to the panel corner: the rocket's display name at (7, 7) and
        // the translated label at (16, 146), both in the same colour value.
        this.field_146289_q.func_78276_b(MarsItems.spaceship.func_77653_i(new ItemStack(MarsItems.spaceship, 1, 0)), 7, 7, 4210752);
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(StringDecryptor.decrypt("")), 16, 146, 4210752);
    }

    @Override
    protected void func_146976_a(float f, int i, int j)
    {
        // Resets the tint to opaque white so the texture is drawn in its own colours.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(tier2SchematicTexture);
        // Centers the panel with integer division: a screen width of 480 and a panel width of 176
        // give left = (480 - 176) / 2 = 152, and a screen height of 480 with a panel height of 238
        // gives top = 121.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void setPageIndex(int pageIndex)
    {
        // Only stores the index that later flips pass to SchematicRegistry.
        this.pageIndex = pageIndex;
    }

    /**
     * Invokes methods resolved by reflection from encrypted class and method
     * names, caching each resolved method.
     */
    private static class ReflectiveCalls
    {
        /**
         * Slot 1 holds the no-argument method and slot 0 the one-argument method; a null slot
         * means it is not yet resolved. The array is shared by all instances.
         */
        private static transient volatile Object[] methodCache = new Object[2];

        static void invokeNoArgs(Object target)
        {
            try
            {
                Class owner = null;
                // Starts at the decrypted class name and moves to the superclass each time
                // getMethod fails. When the chain runs out, the NoSuchMethodException propagates.
                // The loop ends once the slot is filled, so later calls skip the lookup.
                while (methodCache[1] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(StringDecryptor.decrypt(""));
                        }
                        methodCache[1] = owner.getMethod(StringDecryptor.decrypt(""));
                        ((Method) methodCache[1]).setAccessible(true);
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
                    ((Method) methodCache[1]).invoke(target);
                    return;
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the exception thrown inside the invoked method, so callers see the
                    // original error instead of the reflection wrapper.
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // rethrow always throws, so this throw statement is never reached; checked
                // exceptions escape without a throws clause.
                throw rethrow(thrown);
            }
        }

        static boolean invokeWithArg(Object target, Object argument)
        {
            try
            {
                Class owner = null;
                // Same lookup as invokeNoArgs, but for a method with one parameter whose type
                // comes from a third decrypted class name; it is cached in slot 0.
                while (methodCache[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(StringDecryptor.decrypt(""));
                        }
                        methodCache[0] = owner.getMethod(StringDecryptor.decrypt(""),
                                Class.forName(StringDecryptor.decrypt("")));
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
                    // The result is cast to Boolean and unboxed; both calls in the init method
                    // ignore it.
                    return (Boolean) ((Method) methodCache[0]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // T is inferred as RuntimeException at the call sites, so this unchecked cast lets the
            // original throwable, checked or not, be thrown unchanged.
            throw (T) thrown;
        }
    }
}
