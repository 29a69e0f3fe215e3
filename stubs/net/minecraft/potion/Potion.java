// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

/** A potion effect type, kept at its id in potionTypes (a later potion with the same id takes the slot). */
public class Potion {
    /** potionTypes */
    public static final Potion[] field_76425_a = new Potion[32];

    /** moveSlowdown */
    public static final Potion field_76421_d = new Potion(2, true, 5926017).func_76390_b("potion.moveSlowdown");
    /** wither */
    public static final Potion field_82731_v = new Potion(20, true, 3484199).func_76390_b("potion.wither");

    /** id */
    public final int field_76415_H;
    private final boolean isBadEffect;
    private String name = "";
    private int statusIconIndex = -1;

    public Potion(int id, boolean isBadEffect, int liquidColor) {
        this.field_76415_H = id;
        field_76425_a[id] = this;
        this.isBadEffect = isBadEffect;
    }

    /** setPotionName */
    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /** setIconIndex (column, row of 8 columns) */
    public Potion func_76399_b(int x, int y) {
        this.statusIconIndex = x + y * 8;
        return this;
    }

    /** getStatusIconIndex */
    public int func_76392_e() {
        return this.statusIconIndex;
    }

    /** isBadEffect */
    public boolean func_76398_f() {
        return this.isBadEffect;
    }

    /** isReady: whether performEffect runs this tick */
    public boolean func_76397_a(int duration, int amplifier) {
        // This is always false here, wither included, while the host's wither is ready on a
        // repeating tick period.
        return false;
    }

    /** performEffect */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
    }
}
