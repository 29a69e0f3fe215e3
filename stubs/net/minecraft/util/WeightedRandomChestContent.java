// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A chest loot entry: a stack, a count range and a weight. */
public class WeightedRandomChestContent {
    /** itemWeight */
    public int field_76292_a;
    /** theItemId: the stack to hand out (its size is replaced by the rolled count) */
    public ItemStack field_76297_b;
    /** theMinimumChanceToGenerateItem: the least count */
    public int field_76295_d;
    /** theMaximumChanceToGenerateItem: the greatest count */
    public int field_76296_e;

    public WeightedRandomChestContent(Item item, int damage, int min, int max, int weight) {
        this.field_76292_a = weight;
        this.field_76297_b = new ItemStack(item, 1, damage);
        this.field_76295_d = min;
        this.field_76296_e = max;
    }

    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
        this.field_76292_a = weight;
        this.field_76297_b = stack;
        this.field_76295_d = min;
        this.field_76296_e = max;
    }

    /** generateChestContent: the stacks this entry yields, split at the item's stack limit */
    protected ItemStack[] generateChestContent(Random random, IInventory inventory) {
        int span = this.field_76296_e - this.field_76295_d + 1;
        int count = this.field_76295_d + (span > 0 ? random.nextInt(span) : 0);
        if (count <= 0 || this.field_76297_b == null || this.field_76297_b.func_77973_b() == null) return new ItemStack[0];
        int limit = Math.max(1, this.field_76297_b.func_77976_d());
        int n = (count + limit - 1) / limit;
        ItemStack[] out = new ItemStack[n];
        for (int i = 0; i < n; i++) {
            out[i] = this.field_76297_b.func_77946_l();
            out[i].field_77994_a = Math.min(limit, count - i * limit);
        }
        return out;
    }

    /** a random entry, each with a chance proportional to its weight */
    private static WeightedRandomChestContent pick(Random random, WeightedRandomChestContent[] contents) {
        int total = 0;
        for (WeightedRandomChestContent c : contents) total += Math.max(0, c.field_76292_a);
        if (total <= 0) return null;
        int r = random.nextInt(total);
        for (WeightedRandomChestContent c : contents) {
            r -= Math.max(0, c.field_76292_a);
            if (r < 0) return c;
        }
        return null;
    }

    /** generateChestContents: rolls count entries by weight and puts their stacks into random slots */
    public static void func_76293_a(Random random, WeightedRandomChestContent[] contents, IInventory inventory, int count) {
        if (contents == null || contents.length == 0 || inventory == null) return;
        int size = inventory.func_70302_i_();
        if (size <= 0) return;
        for (int i = 0; i < count; i++) {
            WeightedRandomChestContent c = pick(random, contents);
            if (c == null) continue;
            for (ItemStack s : c.generateChestContent(random, inventory)) {
                inventory.func_70299_a(random.nextInt(size), s);
            }
        }
    }
}
