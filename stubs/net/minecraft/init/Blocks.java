// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

/** The vanilla blocks the mod names: distinct Block instances, each with its material and its ItemBlock. */
public class Blocks {
    /** air */
    public static final Block field_150350_a = make(new BlockAir(), "air", 0.0F, false);
    /** stone */
    public static final Block field_150348_b = make(new Block(Material.field_151576_e), "stone", 1.5F, true);
    /** grass */
    public static final Block field_150349_c = make(new Block(Material.field_151577_b), "grass", 0.6F, true);
    /** dirt */
    public static final Block field_150346_d = make(new Block(Material.field_151578_c), "dirt", 0.5F, true);
    /** water */
    public static final Block field_150355_j = make(new Block(Material.field_151586_h), "water", 100.0F, false);
    /** bedrock */
    public static final Block field_150357_h = make(new Block(Material.field_151576_e), "bedrock", -1.0F, true);
    /** gold_ore */
    public static final Block field_150352_o = make(new Block(Material.field_151576_e), "oreGold", 3.0F, true);
    /** iron_ore */
    public static final Block field_150366_p = make(new Block(Material.field_151576_e), "oreIron", 3.0F, true);
    /** web */
    public static final Block field_150321_G = make(new Block(Material.field_151569_G), "web", 4.0F, true);
    /** chest */
    public static final BlockChest field_150486_ae = (BlockChest) make(new BlockChest(), "chest", 2.5F, true);
    /** mob_spawner */
    public static final BlockMobSpawner field_150474_ac = (BlockMobSpawner) make(new BlockMobSpawner(), "mobSpawner", 5.0F, true);
    /** iron_bars */
    public static final Block field_150411_aY = make(new Block(Material.field_151573_f), "fenceIron", 5.0F, true);
    /** glass_pane */
    public static final Block field_150410_aZ = make(new Block(Material.field_151592_s), "thinGlass", 0.3F, true);
    /** packed_ice */
    public static final Block field_150403_cj = make(new Block(Material.field_151598_x), "icePacked", 0.5F, true);

    private static Block make(Block block, String name, float hardness, boolean hasItem) {
        block.func_149663_c(name).func_149711_c(hardness);
        if (hasItem) new ItemBlock(block);
        return block;
    }
}
