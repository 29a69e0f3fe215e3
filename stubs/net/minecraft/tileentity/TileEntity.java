// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Extra data and behaviour kept at one block position. Tile entity classes are named through addMapping
 * (a plain list of class/name pairs) so writeToNBT can store the id.
 */
public class TileEntity {
    private static final List<Class<? extends TileEntity>> MAPPED_CLASSES = new ArrayList<Class<? extends TileEntity>>();
    private static final List<String> MAPPED_NAMES = new ArrayList<String>();

    /** worldObj */
    public World field_145850_b;
    /** xCoord */
    public int field_145851_c;
    /** yCoord */
    public int field_145848_d;
    /** zCoord */
    public int field_145849_e;
    /** tileEntityInvalid */
    public boolean field_145846_f;
    /** blockMetadata (-1 until read from the world) */
    public int field_145847_g = -1;
    /** blockType (null until read from the world) */
    public Block field_145854_h;

    static {
        // Only two of the host's vanilla mappings are made here.
        func_145826_a(TileEntityChest.class, "Chest");
        func_145826_a(TileEntityMobSpawner.class, "MobSpawner");
    }

    /** addMapping: names a tile entity class; duplicates are kept, the first entry for a class wins */
    public static void func_145826_a(Class<? extends TileEntity> cls, String name) {
        synchronized (MAPPED_CLASSES) {
            // The host throws on a name that is already mapped, and a class mapped twice keeps its
            // later name.
            MAPPED_CLASSES.add(cls);
            MAPPED_NAMES.add(name);
        }
    }

    private static String nameOf(Class<?> cls) {
        synchronized (MAPPED_CLASSES) {
            int i = MAPPED_CLASSES.indexOf(cls);
            return i < 0 ? null : MAPPED_NAMES.get(i);
        }
    }

    /** getWorldObj */
    public World func_145831_w() {
        return this.field_145850_b;
    }

    /** hasWorldObj */
    public boolean func_145830_o() {
        return this.field_145850_b != null;
    }

    /** readFromNBT: the coordinates */
    public void func_145839_a(NBTTagCompound nbt) {
        this.field_145851_c = nbt.func_74762_e("x");
        this.field_145848_d = nbt.func_74762_e("y");
        this.field_145849_e = nbt.func_74762_e("z");
    }

    /** writeToNBT: the id (when the class is mapped) and the coordinates */
    public void func_145841_b(NBTTagCompound nbt) {
        String id = nameOf(this.getClass());
        // An unmapped class writes no id here, where the host throws instead.
        if (id != null) nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", this.field_145851_c);
        nbt.func_74768_a("y", this.field_145848_d);
        nbt.func_74768_a("z", this.field_145849_e);
    }

    /** updateEntity */
    public void func_145845_h() {
    }

    /** getBlockMetadata: read from the world once, then kept */
    public int func_145832_p() {
        if (this.field_145847_g == -1 && this.field_145850_b != null) {
            this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
        return this.field_145847_g;
    }

    /** getBlockType: read from the world once, then kept */
    public Block func_145838_q() {
        if (this.field_145854_h == null && this.field_145850_b != null) {
            this.field_145854_h = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
        return this.field_145854_h;
    }

    /** markDirty: refreshes the kept metadata from the world */
    public void func_70296_d() {
        if (this.field_145850_b != null) {
            this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
    }

    /** updateContainingBlockInfo: forgets the kept block and metadata */
    public void func_145836_u() {
        this.field_145854_h = null;
        this.field_145847_g = -1;
    }

    /** isInvalid */
    public boolean func_145837_r() {
        return this.field_145846_f;
    }

    /** invalidate */
    public void func_145843_s() {
        this.field_145846_f = true;
    }

    /** validate */
    public void func_145829_t() {
        this.field_145846_f = false;
    }

    /** receiveClientEvent */
    public boolean func_145842_c(int id, int type) {
        return false;
    }
}
