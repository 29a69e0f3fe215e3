/*
 * Shows tier 7 rocket-bench recipes on an NEI recipe page. Recipes arrive as
 * ingredient-list/output pairs from NEIZaldaRexConfig.getRocketBenchRecipes(7). Each load method
 * filters them and wraps the matches in CachedRocketRecipe, which places every stack at a fixed
 * spot. drawBackground paints the bench texture behind those spots, and one recipe fills a page.
 */
package zaldarex.SolarSystem.moons.proteus.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RocketT7RecipeHandler extends TemplateRecipeHandler
{
    /**
     * Shared by every instance; drawBackground binds it before drawing.
     */
    private static final ResourceLocation rocketGuiTexture = new ResourceLocation(RocketT7RecipeHandler$1.decrypt(""), RocketT7RecipeHandler$1.decrypt(""));

    public String getRecipeId() {
        return RocketT7RecipeHandler$1.decrypt("");
    }

    public int recipiesPerPage() {
        // One recipe per page because the drawn background is 140 pixels tall.
        return 1;
    }

    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
        return NEIZaldaRexConfig.getRocketBenchRecipes(7);
    }

    public String getGuiTexture()
    {
        return RocketT7RecipeHandler$1.decrypt("");
    }

    public void drawBackground(int pass)
    {
        // Resets the colour to opaque white so an earlier tint does not shade the texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture(rocketGuiTexture);
        // Copies a 168 by 140 region starting at texel (3, 4) and draws it 8 pixels above the page
        // origin.
        GuiDraw.drawTexturedModalRect(0, -8, 3, 4, 168, 140);
    }

    public void drawExtras(int recipe)
    {
    }

    public void drawForeground(int recipe)
    {
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
    }

    @Override
    public void loadTransferRects()
    {
    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        // A request with this handler's own id lists every tier 7 recipe; any other id goes to the
        // default handling.
        if (outputId.equals(getRecipeId()))
        {
            for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
            {
                arecipes.add(new RocketT7RecipeHandler.CachedRocketRecipe(recipe));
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
    	 for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
         {
             // Compares item type for crafting, so the output stack's count is not checked.
             if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
             {
                 arecipes.add(new RocketT7RecipeHandler.CachedRocketRecipe(recipe));
             }
         }
    }
    
    @Override
    public void loadUsageRecipes(ItemStack ingredient)
    {

        for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
        {
            for (final PositionedStack stack : recipe.getKey())
            {
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item))
                {
                    arecipes.add(new RocketT7RecipeHandler.CachedRocketRecipe(recipe));
                    // Stops after the first matching slot, so a recipe that uses the ingredient
                    // several times is added only once.
                    break;
                }
            }
        }
    }
    
    @Override
    public String getRecipeName()
    {
        return RocketT7RecipeHandler$1.decrypt("");
    }
    
    public class CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
    {
        private final ArrayList<PositionedStack> ingredients;
        private PositionedStack output;

        /**
         * Needs at least eight ingredients, since indexes 0 to 7 are read. The positions are
         * written onto the stacks held in the supplied entry itself, so wrapping the same entry
         * again sets the same values.
         */
        public CachedRocketRecipe(final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe)
        {
            this.ingredients = recipe.getKey();
            this.output = recipe.getValue();
            
            // Output
            this.output.relx = 78;
            this.output.rely = 103;

            // Ingredients
            
            this.ingredients.get(0).relx = 42;
            this.ingredients.get(0).rely = 42;
            
            this.ingredients.get(1).relx = 114;
            this.ingredients.get(1).rely = 42;
            
            this.ingredients.get(7).relx = 78;
            this.ingredients.get(7).rely = 42;
            
            this.ingredients.get(2).relx = 78;
            this.ingredients.get(2).rely = 72;
            
            this.ingredients.get(3).relx = 78;
            this.ingredients.get(3).rely = 6;
            
            this.ingredients.get(4).relx = 78;
            this.ingredients.get(4).rely = 26;
            
            this.ingredients.get(5).relx = 50;
            this.ingredients.get(5).rely = 86;
            
            this.ingredients.get(6).relx = 106;
            this.ingredients.get(6).rely = 86;
        }
        
        @Override
        public PositionedStack getResult()
        {
      
            return this.output;
        }
     
        @Override
        public List<PositionedStack> getIngredients()
        {
            return this.ingredients;
        }
    }
}
