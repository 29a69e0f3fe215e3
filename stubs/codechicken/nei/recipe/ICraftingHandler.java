// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.nei.recipe;

/** A handler of the "recipes for" pages. */
public interface ICraftingHandler {
    String getRecipeName();
}
