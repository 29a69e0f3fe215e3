/*
 * Shows one tier's rocket workbench recipes in NEI. A subclass supplies the tier, texture, recipe
 * wrapper and string decoding. Each loader reads that tier's entries from NEIZaldaRexConfig and
 * wraps every kept entry with createRecipe into arecipes. A lookup by result keeps recipes whose
 * output matches, and a lookup by ingredient keeps those with any matching input.
 * NEIZaldaRexConfig.registerRecipes must have stored the tier before any loader runs.
 */
package zaldarex.SolarSystem.core.coremod.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** An NEI page of a rocket workbench: its recipes, found by result or by ingredient, on the bench's background. */
public abstract class GSRocketRecipeHandler extends TemplateRecipeHandler
{
	/**
	 * Not an override: loadCraftingRecipes compares NEI's requested output id against it, and the
	 * id, name and texture path all pass through the subclass's decode.
	 */
	public String getRecipeId()
	{
		return this.decode("");
	}

	@Override
	public String getRecipeName()
	{
		return this.decode("");
	}

	@Override
	public String getGuiTexture()
	{
		return this.decode("");
	}

	@Override
	public int recipiesPerPage()
	{
		return 1;
	}

	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
	{
		return NEIZaldaRexConfig.getRocketBenchRecipes(this.getTier());
	}

	@Override
	public void drawBackground(int recipe)
	{
		// Resets the tint to opaque white so a colour left by earlier drawing does not tint the
		// bench texture, then copies its 168 by 140 region at (3, 4), drawn 8 pixels up.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.changeTexture(this.getTexture());
		GuiDraw.drawTexturedModalRect(0, -8, 3, 4, 168, 140);
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// Asking by the handler's own id lists every recipe of its tier; any other id, such as
		// "item", goes to the base handler.
		if (outputId.equals(this.getRecipeId()))
		{
			for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
			{
				this.arecipes.add(this.createRecipe(recipe.getKey(), recipe.getValue()));
			}
		}
		else
		{
			super.loadCraftingRecipes(outputId, results);
		}
	}

	@Override
	public void loadCraftingRecipes(ItemStack result)
	{
		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
		{
			if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
			{
				this.arecipes.add(this.createRecipe(recipe.getKey(), recipe.getValue()));
			}
		}
	}

	@Override
	public void loadUsageRecipes(ItemStack ingredient)
	{
		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
		{
			for (PositionedStack stack : recipe.getKey())
			{
				if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item))
				{
					this.arecipes.add(this.createRecipe(recipe.getKey(), recipe.getValue()));
					// Stops at the first matching slot, so a recipe that uses the ingredient in
					// several slots is added once, not once per slot.
					break;
				}
			}
		}
	}

	protected abstract int getTier();

	protected abstract ResourceLocation getTexture();

	protected abstract CachedRecipe createRecipe(ArrayList<PositionedStack> input, PositionedStack output);

	protected abstract String decode(String encoded);
}
