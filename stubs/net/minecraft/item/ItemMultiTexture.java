// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/** An ItemBlock with subtypes: each damage value names a variant. */
public class ItemMultiTexture extends ItemBlock {
    /** the variant names */
    public final String[] field_150942_c;

    public ItemMultiTexture(Block block, Block iconBlock, String[] names) {
        super(block);
        this.field_150942_c = names;
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int i = stack.func_77960_j();
        // Null or empty names give the plain name here, where the host throws.
        if (this.field_150942_c == null || this.field_150942_c.length == 0) return super.func_77658_a();
        if (i < 0 || i >= this.field_150942_c.length) i = 0;
        return super.func_77658_a() + "." + this.field_150942_c[i];
    }
}
