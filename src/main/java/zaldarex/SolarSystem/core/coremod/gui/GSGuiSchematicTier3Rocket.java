/*
 * Draws the tier-3 rocket schematic page and lets the player step between schematic pages. The
 * constructor wraps a container for the player's inventory at the given block position and sets
 * the panel height. Init resets the button list reflectively and adds a back and a forward button.
 * Clicks on an enabled button pass the index stored by setPageIndex to the schematic registry. The
 * nested Reflector finds its two methods by name on first use and keeps them in a static two-slot
 * cache shared by every instance.
 */
package zaldarex.SolarSystem.core.coremod.gui;

import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicTier3Rocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GSGuiSchematicTier3Rocket extends GuiContainer implements ISchematicResultPage
{
    private static final ResourceLocation tier2SchematicTexture = new ResourceLocation(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    private int pageIndex;

    public GSGuiSchematicTier3Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z)
    {
        super(new GSContainerSchematicTier3Rocket(par1InventoryPlayer, x, y, z));
        // 238 is the height later passed to the background draw, where it also centres the panel
        // vertically.
        this.field_147000_g = 238;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The list first gets the no-argument method, then each new button goes to the
        // one-argument method; both buttons sit 130 px left of centre and 24 px apart, so with a
        // screen height of 480 their tops are 240-30+27-12=225 and 249.
        Reflector.invokeNoArg(this.field_146292_n);
        Reflector.invokeWithArg(this.field_146292_n, new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(StringDecryptor.decrypt(""))));
        Reflector.invokeWithArg(this.field_146292_n, new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(StringDecryptor.decrypt(""))));
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Disabled buttons do nothing, and ids other than 0 and 1 fall through the switch;
        // pageIndex stays 0 until setPageIndex is called.
        if (button.field_146124_l)
        {
            switch (button.field_146127_k)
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

    protected void func_146979_b(int par1, int par2)
    {
        // The rocket's name comes from a one-item stack with damage 0, drawn at (7,7) and the
        // label at (16,146), both relative to the panel.
        this.field_146289_q.func_78276_b(AsteroidsItems.tier3Rocket.func_77653_i(new ItemStack(AsteroidsItems.tier3Rocket, 1, 0)), 7, 7, 4210752);
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(StringDecryptor.decrypt("")), 16, 146, 4210752);
    }

    protected void func_146976_a(float partialTicks, int x, int y)
    {
        // Resets the colour to opaque white so the bound texture is drawn untinted.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(GSGuiSchematicTier3Rocket.tier2SchematicTexture);
        // Centres the panel: with screen height 480 and panel height 238 the top is
        // (480-238)/2=121, and the left edge follows the same rule with field_146999_f.
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
    }
    @Override
    public void setPageIndex(int pageIndex)
    {
    	this.pageIndex = pageIndex;
    }
    
    // Resolves methods reflectively by encrypted name, caching them once found
    private static class Reflector
    {
        /**
         * Slot 0 holds the one-argument method and slot 1 the no-argument one; a slot stays null
         * until resolved and is never cleared afterwards.
         */
        private static transient volatile Object[] methodCache = new Object[2];
        
        static void invokeNoArg(Object target) {
			try {
                Class<?> cachedClass = null;
                // Starts at the named class and climbs superclasses while getMethod fails; once no
                // superclass is left, the NoSuchMethodException is thrown on.
                while (methodCache[1] == null)
                {
                    try
                    {
                    	if (cachedClass == null) cachedClass = Class.forName(StringDecryptor.decrypt(""));
                    	methodCache[1] = cachedClass.getMethod(StringDecryptor.decrypt(""));
                        ((Method)methodCache[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        cachedClass = cachedClass.getSuperclass();
                        if (cachedClass == null) throw e;
                    }
                }
                try {
                	((Method)methodCache[1]).invoke(target);
                }
                catch (InvocationTargetException e)
				{
					// Unwraps the invoked method's own exception so callers see it rather than the
					// reflection wrapper.
					throw e.getCause();
				} 
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
			
		}

		static boolean invokeWithArg(Object target, Object argument) {
			try {
                Class<?> cachedClass = null;
                while (methodCache[0] == null) {
                    try {
                        if (cachedClass == null) cachedClass = Class.forName(StringDecryptor.decrypt(""));
                        methodCache[0] = cachedClass.getMethod(StringDecryptor.decrypt(""), Class.forName(StringDecryptor.decrypt("")));
                        ((Method)methodCache[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        cachedClass = cachedClass.getSuperclass();
                        if (cachedClass == null) throw e;
                    }
                }
                try {
                    // The reflective result is unboxed to boolean, so a method that returns no
                    // Boolean throws here.
                    return (boolean) ((Method)methodCache[0]).invoke(target, argument);
                }catch (InvocationTargetException e)
				{
					throw e.getCause();
				} 
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
			
		}

		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast is erased at run time, so a checked throwable leaves undeclared; the
			// RuntimeException return type lets callers write throw rethrow(...) as a statement.
			throw (T) thrown;
		}
	}
}
