/*
 * Holds one assembly machine recipe for NEI as a list of positioned inputs and one positioned
 * output, cycling its ingredient alternatives by the handler's tick count.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class AssemblyMachineRecipeHandler$AssemblyMachineRecipe extends TemplateRecipeHandler.CachedRecipe {

	final AssemblyMachineRecipeHandler handler;
	public ArrayList<PositionedStack> input;
	public PositionedStack output;

	public AssemblyMachineRecipeHandler$AssemblyMachineRecipe(AssemblyMachineRecipeHandler handler, Map.Entry entry) {
		// The entry key must be a collection of stacks and the value a PositionedStack, or a cast
		// throws. The new list shares the key's stack objects, while the output is copied.
		this(handler, new ArrayList((Collection) entry.getKey()), ((PositionedStack) entry.getValue()).copy());
	}

	public AssemblyMachineRecipeHandler$AssemblyMachineRecipe(AssemblyMachineRecipeHandler handler,
			ArrayList input, PositionedStack output) {

		super(handler);

		this.handler = handler;
		this.input = input;
		this.output = output;
	}

	@Override
	public ArrayList<PositionedStack> getIngredients() {
		// Dividing cycleticks by 20 changes the shown alternatives once every 20 ticks.
		return (ArrayList<PositionedStack>) getCycledIngredients(this.handler.cycleticks / 20, input);
	}

	@Override
	public PositionedStack getResult() {
		return output;
	}

}
