/*
 * Draws a rocket workbench screen over a Galacticraft schematic page: two buttons at the left flip
 * SchematicRegistry to the previous or next page, starting from the index last given to
 * setPageIndex. Subclasses supply the background texture, the rocket item whose name heads the
 * screen, and decode, whose results are translated for the button captions and the lower label.
 */
package zaldarex.SolarSystem.core.coremod.gui;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** A rocket workbench screen: its page buttons, title and background; a tier adds its bench, rocket and texture. */
public abstract class GSGuiSchematicRocket extends GuiContainer implements ISchematicResultPage {
	/**
	 * Page index handed in through setPageIndex; both flip calls pass it to SchematicRegistry.
	 */
	private int pageIndex;

	public GSGuiSchematicRocket(Container container) {
		super(container);
		// Height of the background, used when centering the texture: on a 480-pixel-high screen
		// its top is (480 - 238) / 2 = 121.
		this.field_147000_g = 238;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Clearing first means the list holds just these two page buttons each time the screen is
		// set up.
		this.field_146292_n.clear();
		// Ids 0 and 1 are the cases in the click handler. Both buttons are 40 by 20 at x = width/2
		// - 130; the offsets give y = height/2 - 15 for this one and height/2 + 9 for the next, 24
		// pixels apart.
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20,
				GCCoreUtil.translate(this.decode(""))));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20,
				GCCoreUtil.translate(this.decode(""))));
	}

	@Override
	protected void func_146284_a(GuiButton par1GuiButton) {
		// Clicks on a button whose field_146124_l flag is off do nothing.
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
		Item rocket = this.getRocketItem();
		// Heads the screen with the display name of a damage-0 stack of the subclass's rocket,
		// drawn at (7, 7) in the same text colour as the label below.
		this.field_146289_q.func_78276_b(rocket.func_77653_i(new ItemStack(rocket, 1, 0)), 7, 7, 4210752);
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(this.decode("")), 16, 146, 4210752);
	}

	@Override
	protected void func_146976_a(float var1, int var2, int var3) {
		// Resets the GL colour to opaque white so earlier drawing does not tint the texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(this.getTexture());
		// Draws the texture from its top-left corner, sized field_146999_f by field_147000_g and
		// centred on the screen.
		this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	protected abstract ResourceLocation getTexture();

	protected abstract Item getRocketItem();

	protected abstract String decode(String encoded);
}
