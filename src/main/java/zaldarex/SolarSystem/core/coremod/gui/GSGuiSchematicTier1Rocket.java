/*
 * Builds the screen for the tier-1 rocket schematic page, whose container is created from the
 * player inventory and block position. The two buttons step pages through SchematicRegistry, using
 * the index that setPageIndex stored. The draw methods paint a centred background texture and two
 * translated labels. All text keys and the texture location come from StringDecryptor, and buttons
 * reach the button list through MethodInvoker's reflective call.
 */
package zaldarex.SolarSystem.core.coremod.gui;

import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicTier1Rocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GSGuiSchematicTier1Rocket extends GuiContainerGC implements ISchematicResultPage {

    private static final ResourceLocation rocketBenchTexture = new ResourceLocation(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    /**
     * Stays 0 until setPageIndex is called, and is handed back unchanged whenever a page button is
     * pressed.
     */
    private int pageIndex;

    public GSGuiSchematicTier1Rocket(InventoryPlayer playerInventory, int x, int y, int z) {
        super(new GSContainerSchematicTier1Rocket(playerInventory, x, y, z));
        // The background draw centres on this height, so changing it moves the texture's vertical
        // position.
        this.field_147000_g = 221; // GUI height
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        GuiButton left = null;
        // Both buttons are 40 by 20 and sit 130 px left of the screen centre, at centre minus 15
        // for button 0 (-30 + 27 - 12) and centre plus 9 for button 1 (-30 + 27 + 12); each is
        // added by passing the button list and the button to MethodInvoker.
        MethodInvoker.invoke(this.field_146292_n, left = new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(StringDecryptor.decrypt(""))));
        MethodInvoker.invoke(this.field_146292_n, new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(StringDecryptor.decrypt(""))));
        // Clearing this flag makes the check in func_146284_a ignore button 0, so only button 1
        // can change the page from here.
        left.field_146124_l = false;
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Presses on buttons whose flag is cleared, such as button 0 after initialisation, do
        // nothing.
        if (button.field_146124_l) {
            // Ids other than 0 and 1 fall through the switch without effect.
            switch (button.field_146127_k) {
                case 0:
                    SchematicRegistry.flipToLastPage(this.pageIndex);
                    break;
                case 1:
                    SchematicRegistry.flipToNextPage(this.pageIndex);
                    break;
            }
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Both labels use colour 4210752, which is 0x404040, and are placed at (7, 7) and (14,
        // 129).
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(StringDecryptor.decrypt("")), 7, 7, 4210752);
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(StringDecryptor.decrypt("")), 14, 129, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the colour to opaque white so a tint left by earlier drawing does not colour the
        // texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(rocketBenchTexture);
        // Centres the texture; on a screen 480 px high the top edge is (480 - 221) / 2 = 129, with
        // integer division rounding down.
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    // Calls a single-argument method that is looked up by reflection on first use and then cached.
    private static class MethodInvoker {
        /**
         * Holds the looked-up Method in slot 0; it is null until the first successful lookup and
         * is then reused by every later call.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static boolean invoke(Object target, Object argument) {
            try {
                Class owner = null;
                // Starts at the named class and walks up through superclasses on each
                // NoSuchMethodException, rethrowing it once the chain runs out.
                while (cachedMethod[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(StringDecryptor.decrypt(""));
                        }
                        cachedMethod[0] = owner.getMethod(StringDecryptor.decrypt(""),
                                Class.forName(StringDecryptor.decrypt("")));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The invoked method's result is cast to Boolean and returned as this method's
                    // result.
                    return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so callers see the exception thrown by the
                    // invoked method itself.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Every throwable, checked or not, leaves through sneakyThrow without being
                // wrapped.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates unchanged;
            // the return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
