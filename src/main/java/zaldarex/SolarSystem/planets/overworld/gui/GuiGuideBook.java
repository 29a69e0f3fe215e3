/*
 * A client-side guide book screen that draws a centred page texture, a page counter and wrapped
 * text for the current page, with a done button and two arrow buttons for paging. The constructor
 * fills the static texture and text arrays, and the arrow buttons read those arrays when they
 * draw, so a book must be constructed before its buttons render. Setup adds the buttons, each tick
 * updates which arrows are visible, drawing renders the current page, and button presses close the
 * screen or move currPage within 0 to 3.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiGuideBook extends GuiScreen
{
    private final int bookImageHeight = 250;
    private final int bookImageWidth = 450;
    private int currPage = 0;
    private static final int bookTotalPages = 4;
    /**
     * Static, so every instance shares these arrays and each new book overwrites them; the nested
     * button reads entry 1 directly from here.
     */
    static ResourceLocation[] bookPageTextures = new ResourceLocation[4];
    private static String[] stringPageText = new String[4];
    private GuiButton buttonDone;
    private GuiGuideBook.NextPageButton buttonNextPage;
    private GuiGuideBook.NextPageButton buttonPreviousPage;

    public GuiGuideBook()
    {
        bookPageTextures[0] = new ResourceLocation(StringDecoder.decode(""));
        bookPageTextures[1] = new ResourceLocation(StringDecoder.decode(""));
        bookPageTextures[2] = new ResourceLocation(StringDecoder.decode(""));
        stringPageText[0] = "";
        stringPageText[1] = StringDecoder.decode("");
        stringPageText[2] = StringDecoder.decode("");
        stringPageText[3] = StringDecoder.decode("");
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
    	System.out.println(StringDecoder.decode(""));
        // The list is cleared first because setup can run again on the same screen, and re-adding
        // would duplicate the buttons.
        this.field_146292_n.clear();
        Keyboard.enableRepeatEvents(true);
        this.buttonDone = new GuiButton(0, this.field_146294_l / 2 - 49, 282, 98, 20, I18n.func_135052_a(StringDecoder.decode(""), new Object[0]));
        this.field_146292_n.add(this.buttonDone);
        // Left edge of the centred book. With a screen width of 854, i is (854 - 450) / 2 = 202,
        // which puts the next arrow at x 322 and the previous arrow at x 240.
        int i = (this.field_146294_l - bookImageWidth) / 2;
        this.field_146292_n.add(this.buttonNextPage = new GuiGuideBook.NextPageButton(1, i + 120, 156, true));
        this.field_146292_n.add(this.buttonPreviousPage = new GuiGuideBook.NextPageButton(2, i + 38, 156, false));
    }

    /**
     * Called from the main game loop to update the screen.
     */
    public void func_73876_c()
    {
        if (this.buttonDone != null)
        {
            this.buttonDone.field_146125_m = this.currPage >= 0;
        }
        
        // The arrows hide at the ends of the 0 to 3 page range, matching the bounds checked in the
        // button handler.
        this.buttonNextPage.field_146125_m = this.currPage < 3;
        this.buttonPreviousPage.field_146125_m = this.currPage > 0;
    }

    /**
     * Called when the screen is unloaded.
     */
    public void func_146281_b()
    {
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        
        if(currPage < 0 && currPage > 4) currPage = 0;
        
        this.field_146297_k.func_110434_K().func_110577_a(bookPageTextures[0]);
        int i = (this.field_146294_l - bookImageWidth) / 2;
        this.func_73729_b(i, (this.field_146295_m - bookImageHeight) / 2, 0, 0, bookImageWidth, bookImageHeight);
        String s;
        int j;
        // The page number is shown one-based against a total of 4, so currPage 2 displays as page
        // 3 of 4.
        s = I18n.func_135052_a(StringDecoder.decode(""), new Object[] {Integer.valueOf(this.currPage + 1), Integer.valueOf(4)});
        j = this.field_146289_q.func_78256_a(s);
        // Right-aligns the label by subtracting its measured width j from a point 44 pixels inside
        // the book's right edge.
        this.field_146289_q.func_78276_b(s, (i - j + bookImageWidth) - 44, 18, 0);
        // Wraps the page text to 116 pixels, starting 36 pixels inside the left edge.
        this.field_146289_q.func_78279_b(stringPageText[currPage], i + 36, 34, 116, 0);
        // Called last so the buttons draw on top of the page background.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Called when the mouse is moved with a button held down; ignored here.
     */
    protected void func_146273_a(int mouseX, int mouseY, int mouseButton, long timeSinceClick)
    {
    }

    @SideOnly(Side.CLIENT)
    static class NextPageButton extends GuiButton
    {
        private final boolean isNextButton;

        public NextPageButton(int id, int x, int y, boolean isNext)
        {
            super(id, x, y, 23, 13, "");
            this.isNextButton = isNext;
        }

        /**
         * Draws this button to the screen.
         */
        public void func_146112_a(Minecraft mc, int xShift, int yShift)
        {
            if (this.field_146125_m)
            {
                // Hover test on a half-open rectangle: the left and top edges count, but the right
                // and bottom edges do not.
                boolean flag = xShift >= this.field_146128_h && yShift >= this.field_146129_i && xShift < this.field_146128_h + this.field_146120_f && yShift < this.field_146129_i + this.field_146121_g;
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                mc.func_110434_K().func_110577_a(GuiGuideBook.bookPageTextures[1]);
                int i = 0;
                // The arrow sprites are 23 by 13 at v 192. Hovering shifts u to 23, and the
                // previous arrow uses the row below at v 205.
                int k = 192;

                if (flag)
                {
                    i += 23;
                }

                if (!this.isNextButton)
                {
                    k += 13;
                }

                this.func_73729_b(this.field_146128_h, this.field_146129_i, i, k, 23, 13);
            }
        }
    }

    /**
     * Returns true if this GUI should pause the game when it is displayed in single-player
     */
    @Override
    public boolean func_73868_f()
    {
        // Returning false keeps the game running in single player while the book is open.
        return false;
    }

    /**
     * Called when a button is pressed.
     */
    protected void func_146284_a(GuiButton button)
    {
        if (button == this.buttonDone)
        {
            // Showing a null screen closes the book and returns control to the game.
            this.field_146297_k.func_147108_a((GuiScreen)null);
        }
        else if (button == this.buttonNextPage)
        {
            if (this.currPage < 3)
            {
                ++this.currPage;
            }
        }
        else if (button == this.buttonPreviousPage)
        {
            if (this.currPage > 0)
            {
                --this.currPage;
            }
        }
    }
}
