// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.nei;

import java.util.Collection;

import net.minecraft.item.ItemStack;

/** A stack (or cycle of alternative stacks) at a position on a recipe page. */
public class PositionedStack {
    public int relx;
    public int rely;
    /** The alternatives, and the one shown now. */
    public ItemStack[] items;
    public ItemStack item;

    /** object: an ItemStack, an ItemStack[] or a collection of ItemStacks. */
    public PositionedStack(Object object, int x, int y) {
        this(object, x, y, true);
    }

    /**
     * genPerms is ignored here. NEI expands stacks with wildcard damage into their subtypes when
     * it is true.
     */
    public PositionedStack(Object object, int x, int y, boolean genPerms) {
        this.items = toStacks(object);
        this.relx = x;
        this.rely = y;
        this.setPermutationToRender(0);
    }

    private static ItemStack[] toStacks(Object object) {
        if (object instanceof ItemStack) {
            return new ItemStack[] { (ItemStack) object };
        }
        if (object instanceof ItemStack[]) {
            return ((ItemStack[]) object).clone();
        }
        if (object instanceof Collection) {
            Collection<?> c = (Collection<?>) object;
            ItemStack[] stacks = new ItemStack[c.size()];
            int i = 0;
            for (Object o : c) {
                stacks[i++] = (ItemStack) o;
            }
            return stacks;
        }
        throw new ClassCastException("not an ItemStack, an ItemStack[] or a collection of ItemStacks: " + object);
    }

    /** Shows alternative index (wrapping round). */
    public void setPermutationToRender(int index) {
        this.item = this.items.length == 0 ? null : this.items[Math.abs(index) % this.items.length];
    }

    /** A copy at the same position, over the same alternatives. */
    public PositionedStack copy() {
        PositionedStack copy = new PositionedStack(this.items, this.relx, this.rely, false);
        copy.item = this.item;
        return copy;
    }
}
