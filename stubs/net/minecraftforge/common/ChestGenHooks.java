// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.WeightedRandomChestContent;

/** Per category chest loot: its contents and how many stacks a chest gets (the stand-in's categories stay empty). */
public class ChestGenHooks {
    private static final Map<String, ChestGenHooks> categories = new HashMap<String, ChestGenHooks>();

    private final List<WeightedRandomChestContent> contents = new ArrayList<WeightedRandomChestContent>();
    private int countMin;
    private int countMax;

    public ChestGenHooks(String category) {
    }

    /** The category's object, made (empty) on first use. */
    public static synchronized ChestGenHooks getInfo(String category) {
        ChestGenHooks info = categories.get(category);
        if (info == null) {
            // Forge fills the vanilla categories with loot; here every category starts empty,
            // giving 0 stacks.
            info = new ChestGenHooks(category);
            categories.put(category, info);
        }
        return info;
    }

    /** The contents added to this category. */
    public WeightedRandomChestContent[] getItems(Random rand) {
        return this.contents.toArray(new WeightedRandomChestContent[this.contents.size()]);
    }

    /** How many stacks to put in a chest: from min to max. */
    public int getCount(Random rand) {
        return this.countMin < this.countMax ? this.countMin + rand.nextInt(this.countMax - this.countMin + 1) : this.countMin;
    }
}
