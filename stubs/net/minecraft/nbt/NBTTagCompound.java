// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** A compound tag: a map from keys to values (boxed numbers, strings, nested compounds and lists). */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public NBTTagCompound() {
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    /** copy: a deep copy */
    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, Object> e : this.map.entrySet()) {
            Object v = e.getValue();
            c.map.put(e.getKey(), v instanceof NBTBase ? ((NBTBase) v).func_74737_b() : v);
        }
        return c;
    }

    private static byte typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String) return 8;
        if (v instanceof NBTBase) return ((NBTBase) v).func_74732_a();
        return 0;
    }

    private Number num(String key) {
        Object v = this.map.get(key);
        return v instanceof Number ? (Number) v : null;
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return this.map.containsKey(key);
    }

    /** hasKey with a type (99 = any number) */
    public boolean func_150297_b(String key, int type) {
        Object v = this.map.get(key);
        if (v == null) return false;
        byte t = typeOf(v);
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        this.map.put(key, tag);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        this.map.put(key, Byte.valueOf(value));
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        this.map.put(key, Short.valueOf(value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        this.map.put(key, Integer.valueOf(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        // A null string is stored here and reads back as "", while the host's string tag throws on
        // null.
        this.map.put(key, value);
    }

    /** setBoolean (kept as a byte, as the host does) */
    public void func_74757_a(String key, boolean value) {
        this.map.put(key, Byte.valueOf((byte) (value ? 1 : 0)));
    }

    /** getByte */
    public byte func_74771_c(String key) {
        Number n = num(key);
        return n == null ? 0 : n.byteValue();
    }

    /** getShort */
    public short func_74765_d(String key) {
        Number n = num(key);
        return n == null ? 0 : n.shortValue();
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        this.map.put(key, Float.valueOf(value));
    }

    /** getFloat */
    public float func_74760_g(String key) {
        Number n = num(key);
        return n == null ? 0.0F : n.floatValue();
    }

    /** getInteger */
    public int func_74762_e(String key) {
        Number n = num(key);
        return n == null ? 0 : n.intValue();
    }

    /** getString */
    public String func_74779_i(String key) {
        Object v = this.map.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** getCompoundTag: the stored compound, or a new empty one */
    public NBTTagCompound func_74775_l(String key) {
        Object v = this.map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    /** getTagList: the stored list if its elements are of the given type (or it is empty), else a new empty list */
    public NBTTagList func_150295_c(String key, int type) {
        Object v = this.map.get(key);
        if (v instanceof NBTTagList) {
            NBTTagList l = (NBTTagList) v;
            if (l.func_74745_c() == 0 || l.func_150303_d() == type) return l;
        }
        return new NBTTagList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(this.map);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public String toString() {
        // This prints the map's key=value form, while the host prints key:value with type suffixes
        // such as 1b.
        return this.map.toString();
    }
}
