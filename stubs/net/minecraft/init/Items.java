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
    /** water_bucket */
    public static final Item field_151131_as = new Item().func_77655_b("bucketWater").func_77625_d(1).func_77642_a(field_151133_ar).func_111206_d("bucket_water");
    /** dye (16 colours by damage) */
    public static final Item field_151100_aR = new Item().func_77655_b("dyePowder").func_77627_a(true).func_77656_e(0).func_111206_d("dye_powder");
    /** iron_ingot */
    public static final Item field_151042_j = new Item().func_77655_b("ingotIron").func_111206_d("iron_ingot");
    /** gold_ingot */
    public static final Item field_151043_k = new Item().func_77655_b("ingotGold").func_111206_d("gold_ingot");
    /** coal (damage 1: charcoal) */
    public static final Item field_151044_h = new Item().func_77655_b("coal").func_77627_a(true).func_77656_e(0).func_111206_d("coal");
    /** blaze_rod */
    public static final Item field_151072_bj = new Item().func_77655_b("blazeRod").func_111206_d("blaze_rod");
    /** gunpowder */
    public static final Item field_151016_H = new Item().func_77655_b("sulphur").func_111206_d("gunpowder");
    /** ender_pearl */
    public static final Item field_151079_bi = new Item().func_77655_b("enderPearl").func_77625_d(16).func_111206_d("ender_pearl");
    /** slime_ball */
    public static final Item field_151123_aH = new Item().func_77655_b("slimeball").func_111206_d("slimeball");
    /** ghast_tear */
    public static final Item field_151073_bk = new Item().func_77655_b("ghastTear").func_111206_d("ghast_tear");
    /** bone */
    public static final Item field_151103_aS = new Item().func_77655_b("bone").func_111206_d("bone");
    /** snowball */
    public static final Item field_151126_ay = new Item().func_77655_b("snowball").func_77625_d(16).func_111206_d("snowball");
}
