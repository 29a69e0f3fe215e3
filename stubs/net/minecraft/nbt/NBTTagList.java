// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** A list tag: keeps its elements in order; all elements share one type. */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<NBTBase>();
    private byte tagType = 0;

    public NBTTagList() {
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList c = new NBTTagList();
        c.tagType = this.tagType;
        for (NBTBase b : this.list) c.list.add(b.func_74737_b());
        return c;
    }

    /** appendTag: ignores a tag of another type than the list's, as the host does */
    public void func_74742_a(NBTBase tag) {
        // A null tag is dropped here, where the host throws.
        if (tag == null) return;
        if (this.list.isEmpty()) this.tagType = tag.func_74732_a();
        else if (this.tagType != tag.func_74732_a()) return;
        this.list.add(tag);
    }

    /** getCompoundTagAt: the compound at that index, or a new empty one */
    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < this.list.size()) {
            NBTBase b = this.list.get(index);
            if (b instanceof NBTTagCompound) return (NBTTagCompound) b;
        }
        return new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c() {
        return this.list.size();
    }

    /** getTagType: the type id of the elements */
    public int func_150303_d() {
        return this.tagType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).list.equals(this.list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        // This prints the list's own form, while the host puts each element's index before it.
        return this.list.toString();
    }
}
