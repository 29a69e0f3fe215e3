/*
 * Shows tier-8 rocket bench recipes in NEI: each entry of the config's recipe set pairs a list of
 * positioned input stacks with one positioned output stack, and the three load methods wrap the
 * matching entries as cached recipes in arecipes. Loading by this handler's own id adds every
 * entry, loading by result keeps entries whose output matches, and loading by ingredient keeps
 * entries with any matching input. Each page shows one recipe over a textured background.
 */
package zaldarex.SolarSystem.planets.pluto.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RocketT8RecipeHandler extends TemplateRecipeHandler {

	private static final ResourceLocation rocketGuiTexture = new ResourceLocation(RocketT8RecipeHandler$1.decipher(""),
			RocketT8RecipeHandler$1.decipher(""));

	public String getRecipeId() {
		return RocketT8RecipeHandler$1.decipher("");
	}

	@Override
	public int recipiesPerPage() {
	        return 1;
	}
	
    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() 
    {
    	  // Each load method calls this, so all of them read the tier-8 set from the config at the
    	  // time of the call.
    	  return NEIZaldaRexConfig.getRocketBenchRecipes(8);
    }

	@Override
	public void drawBackground(int i)
	{
	  // Resets the colour to opaque white so that an earlier tint does not carry into the texture.
	  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GuiDraw.changeTexture(rocketGuiTexture);	
	  // Copies a 168x140 region starting at texel (3, 4) and draws it 8 pixels above the recipe
	  // origin.
	  GuiDraw.drawTexturedModalRect(0, -8, 3, 4, 168, 140);
	}

	@Override
	public void drawExtras(int recipe)
	{
	}
	
	@Override
    public void onUpdate()
    {
        super.onUpdate();
    }
	
	@Override
	public void loadTransferRects() {

	}

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) 
    {
      if (outputId.equals(getRecipeId())) 
      {
        Iterator<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> iter = getRecipes().iterator();
        while (iter.hasNext()) {
          Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry = iter.next();
          arecipes.add(new RocketT8RecipeHandler$CachedRocketRecipe(this, entry.getKey(), entry.getValue()));
        }
      } else {
        // Any other id is left to the base handler.
        super.loadCraftingRecipes(outputId, results);
      }
    }

    public void loadCraftingRecipes(ItemStack result) 
    {
      Iterator<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> iter = getRecipes().iterator();
      while (iter.hasNext()) {
        Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry = iter.next();
        // Keeps a recipe when NEI's crafting comparison finds its output stack the same type as
        // the requested result.
        if (NEIServerUtils.areStacksSameTypeCrafting(entry.getValue().item, result))
          arecipes.add(new RocketT8RecipeHandler$CachedRocketRecipe(this, entry.getKey(), entry.getValue()));
      }
    }

    public void loadUsageRecipes(ItemStack ingredient) 
    {
      Iterator<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> iter = getRecipes().iterator();
      while (iter.hasNext()) {
        Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry = iter.next();
        for (PositionedStack p : entry.getKey()) {
          if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, p.item)) 
          {
        	arecipes.add(new RocketT8RecipeHandler$CachedRocketRecipe(this, entry.getKey(), entry.getValue()));
            // Stops at the first matching input, so a recipe that uses the ingredient in several
            // slots is added once rather than once per slot.
            break;
          }
        }
      }
    }
	
	@Override
	public String getRecipeName() {
		return RocketT8RecipeHandler$1.decipher("");
	}

	@Override
	public String getGuiTexture() {
		return RocketT8RecipeHandler$1.decipher("");
	}
	
	@Override
	public void drawForeground(int recipe) {

	}
	
}
