// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** An achievement: a statistic with its name. */
public class Achievement extends StatBase {
    private final String name;

    public Achievement(String id, String name, int column, int row, Item icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String id, String name, int column, int row, ItemStack icon, Achievement parent) {
        super(id);
        this.name = name;
    }

    /** registerStat: adds it to AchievementList.achievementList */
    public Achievement func_75971_g() {
        // A repeated id is added again here, while the host throws on it.
        AchievementList.field_76007_e.add(this);
        return this;
    }

    /** setSpecial */
    public Achievement func_75987_b() {
        return this;
    }

    public String getName() {
        return this.name;
    }
}
