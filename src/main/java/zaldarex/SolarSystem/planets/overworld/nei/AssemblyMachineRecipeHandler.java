/*
 * Shows the assembly machine's recipes in NEI. NEIZaldaRexConfig supplies each recipe as a map
 * entry whose key lists the positioned inputs and whose value is the positioned output. Each entry
 * that fits the request is wrapped in an AssemblyMachineRecipeHandler$AssemblyMachineRecipe and
 * added to arecipes. Recipes load for the handler's own id, for a wanted output or for an
 * ingredient, and are drawn over a region of the machine's texture.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class AssemblyMachineRecipeHandler extends TemplateRecipeHandler
{
	/**
	 * Built once and reused on every drawBackground call.
	 */
	private static final ResourceLocation assemblyMachineTexture = new ResourceLocation(AssemblyMachineRecipeHandler$1.decrypt(""), AssemblyMachineRecipeHandler$1.decrypt(""));

	public String getRecipeId()
	{
		return AssemblyMachineRecipeHandler$1.decrypt("");
	}

	@Override
	public String getRecipeName()
	{
		return AssemblyMachineRecipeHandler$1.decrypt("");
	}

	@Override
	public String getGuiTexture()
	{
		return AssemblyMachineRecipeHandler$1.decrypt("");
	}

	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
	{
		return NEIZaldaRexConfig.getAssemblyMachineRecipes();
	}

	@Override
	public void drawBackground(int recipe)
	{
		// Resets the tint to white so the texture draws in its own colours.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.changeTexture(assemblyMachineTexture);
		// Draws a 168 by 140 region taken from texture position 3, 4, shifted 8 pixels up.
		GuiDraw.drawTexturedModalRect(0, -8, 3, 4, 168, 140);
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// Its own id lists every recipe; any other id goes to the template handler.
		if (outputId.equals(this.getRecipeId()))
		{
			for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
			{
				this.arecipes.add(new AssemblyMachineRecipeHandler$AssemblyMachineRecipe(this, recipe));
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
			// Compares only the recipe's output with the wanted result, using NEI's crafting
			// comparison.
			if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
			{
				this.arecipes.add(new AssemblyMachineRecipeHandler$AssemblyMachineRecipe(this, recipe));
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
					this.arecipes.add(new AssemblyMachineRecipeHandler$AssemblyMachineRecipe(this, recipe));
					// Stops at the first matching input so a recipe that uses the ingredient in
					// several slots is listed once.
					break;
				}
			}
		}
	}
}
