// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.stats;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** An achievement: its place on the achievement screen, its icon and the achievement it follows. */
public class Achievement extends StatBase {
    /** displayColumn */
    public final int field_75993_a;
    /** displayRow */
    public final int field_75991_b;
    /** parentAchievement */
    public final Achievement field_75992_c;
    /** theItemStack */
    public final ItemStack field_75990_d;
    private final String name;
    private boolean special;

    public Achievement(String id, String name, int column, int row, Item icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String id, String name, int column, int row, Block icon, Achievement parent) {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String id, String name, int column, int row, ItemStack icon, Achievement parent) {
        super(id);
        this.name = name;
        this.field_75993_a = column;
        this.field_75991_b = row;
        this.field_75990_d = icon;
        this.field_75992_c = parent;
    }

    /** registerStat: adds it to AchievementList.achievementList */
    public Achievement func_75971_g() {
        AchievementList.field_76007_e.add(this);
        return this;
    }

    /** setSpecial */
    public Achievement func_75987_b() {
        this.special = true;
        return this;
    }

    /** getSpecial */
    public boolean func_75984_f() {
        return this.special;
    }

    public String getName() {
        return this.name;
    }
}
