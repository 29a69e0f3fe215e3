// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.inventory.IInventory;

/** A chest loot entry (the stand-in makes none). */
public class WeightedRandomChestContent {
    /** generateChestContents: the stand-in's chest categories hold no entries, so there is nothing to roll */
    public static void func_76293_a(Random random, WeightedRandomChestContent[] contents, IInventory inventory, int count) {
    }
}
