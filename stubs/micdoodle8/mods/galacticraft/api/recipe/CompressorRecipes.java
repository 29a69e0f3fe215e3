// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Keeps the compressor's recipes: the result with its inputs. */
public class CompressorRecipes {

    /** One compressor recipe as it was added. */
    public static class CompressorRecipe {
        public final ItemStack output;
        public final List<Object> inputs;

        public CompressorRecipe(ItemStack output, Object[] inputs, boolean shaped) {
            this.output = output;
            this.inputs = new ArrayList<Object>(Arrays.asList(inputs));
        }
    }

    private static final List<CompressorRecipe> recipes = new ArrayList<CompressorRecipe>();

    public static void addShapelessRecipe(ItemStack output, Object... inputs) {
        recipes.add(new CompressorRecipe(output, inputs, false));
    }

    public static List<CompressorRecipe> getRecipeList() {
        return recipes;
    }
}
