/*
 * Holds one recipe for the NEI recipe view: a list of positioned ingredient stacks and a
 * positioned result stack. getIngredients and getResult return these fields as they are. The
 * Map.Entry constructor fills both through ReflectiveAccess. ReflectiveAccess finds the accessor
 * methods by deciphered class and method names on first use, then invokes them on the entry.
 */
package zaldarex.SolarSystem.planets.pluto.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class RocketT8RecipeHandler$CachedRocketRecipe extends
		TemplateRecipeHandler.CachedRecipe {

	public RocketT8RecipeHandler$CachedRocketRecipe(RocketT8RecipeHandler handler,
			ArrayList ingredients, PositionedStack result) {
		super(handler);
		this.handler = handler;
		input = ingredients;
		output = result;
	}

	public RocketT8RecipeHandler$CachedRocketRecipe(RocketT8RecipeHandler handler,
			Map.Entry entry) {
		// Ingredients are read before the result. Anything either read throws, checked or not,
		// propagates out of this constructor.
		this(handler, (ArrayList) ReflectiveAccess.readIngredients(entry),
				(PositionedStack) ReflectiveAccess.readResult(entry));
	}

	@Override
	public ArrayList<PositionedStack> getIngredients() {
		return input;
	}

	@Override
	public PositionedStack getResult() {
		return output;
	}

	public ArrayList<PositionedStack> input;
	public PositionedStack output;
	final RocketT8RecipeHandler handler;

	// Calls the entry's accessors through reflection, caching each method once it is found.
	private static class ReflectiveAccess {
		/**
		 * Slot 0 caches the ingredients accessor and slot 1 the result accessor. Each is looked up
		 * only while its slot is still null.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static Object readResult(Object target) {
			try {
				Class type = null;
				while (methods[1] == null) {
					try {
						if (type == null) {
							type = Class.forName(RocketT8RecipeHandler$1.decipher(""));
						}
						methods[1] = type.getMethod(RocketT8RecipeHandler$1.decipher(""));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// When the class lacks the method, the search moves to its superclass.
						// Past the top of the hierarchy it rethrows the NoSuchMethodException.
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Object) ((Method) methods[1]).invoke(target);
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper so callers see the accessor's own exception.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static Object readIngredients(Object target) {
			try {
				Class type = null;
				while (methods[0] == null) {
					try {
						if (type == null) {
							type = Class.forName(RocketT8RecipeHandler$1.decipher(""));
						}
						methods[0] = type.getMethod(RocketT8RecipeHandler$1.decipher(""));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Object) ((Method) methods[0]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// T is inferred as RuntimeException at each call site, so checked throwables pass
			// without a throws clause. The RuntimeException return type lets callers write throw
			// rethrow(...) to end the method.
			throw (T) thrown;
		}
	}
}
