package zaldarex.SolarSystem.moons.enceladus.gui;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.inventory.ContainerSchematicTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicTier6Rocket extends GuiContainer implements ISchematicResultPage {
	private static final ResourceLocation tier6SchematicTexture = new ResourceLocation(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

	private int pageIndex;

	public GuiSchematicTier6Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
		super(new ContainerSchematicTier6Rocket(par1InventoryPlayer, x, y, z));
		this.field_147000_g = 238;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.clear();
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20,
				GCCoreUtil.translate(StringDecoder.decrypt(""))));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 130, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20,
				GCCoreUtil.translate(StringDecoder.decrypt(""))));
	}

	@Override
	protected void func_146284_a(GuiButton par1GuiButton) {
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
		this.field_146289_q.func_78276_b(GSItems.Tier6Rocket.func_77653_i(new ItemStack(GSItems.Tier6Rocket, 1, 0)), 7, 7, 4210752);
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(StringDecoder.decrypt("")), 16, 146, 4210752);
	}

	@Override
	protected void func_146976_a(float var1, int var2, int var3) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicTier6Rocket.tier6SchematicTexture);
		this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
