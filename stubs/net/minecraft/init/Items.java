// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;

/** The vanilla items the mod names: distinct Item instances. */
public class Items {
    /** diamond */
    public static final Item field_151045_i = new Item().func_77655_b("diamond").func_111206_d("diamond");
    /** wheat_seeds */
    public static final Item field_151014_N = new Item().func_77655_b("seeds").func_111206_d("seeds_wheat");
    /** bucket */
    public static final Item field_151133_ar = new Item().func_77655_b("bucket").func_77625_d(16).func_111206_d("bucket_empty");
    /** lava_bucket */
    public static final Item field_151129_at = new Item().func_77655_b("bucketLava").func_77625_d(1).func_77642_a(field_151133_ar).func_111206_d("bucket_lava");
    /** dye (16 colours by damage) */
    public static final Item field_151100_aR = new Item().func_77655_b("dyePowder").func_77627_a(true).func_77656_e(0).func_111206_d("dye_powder");
}
