// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

/** Keeps an entity's watched objects by id (no syncing). */
public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, Object> watchedObjects = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
        this.owner = owner;
    }

    /** addObject */
    public void func_75682_a(int id, Object value) {
        if (this.watchedObjects.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.watchedObjects.put(id, value);
    }

    /** addObjectByDataType: 0 byte, 1 short, 2 int, 3 float, 4 string, 5 item stack */
    public void func_82709_a(int id, int type) {
        Object value;
        switch (type) {
            case 0: value = Byte.valueOf((byte) 0); break;
            case 1: value = Short.valueOf((short) 0); break;
            case 2: value = Integer.valueOf(0); break;
            case 3: value = Float.valueOf(0.0F); break;
            case 4: value = ""; break;
            default: value = null; break;
        }
        this.watchedObjects.put(id, value);
    }

    /** updateObject */
    public void func_75692_b(int id, Object value) {
        if (!this.watchedObjects.containsKey(id)) {
            throw new IllegalArgumentException("No watched object with id " + id);
        }
        this.watchedObjects.put(id, value);
    }

    /** getWatchableObjectByte */
    public byte func_75683_a(int id) {
        return ((Number) this.get(id)).byteValue();
    }

    /** getWatchableObjectShort */
    public short func_75693_b(int id) {
        return ((Number) this.get(id)).shortValue();
    }

    /** getWatchableObjectInt */
    public int func_75679_c(int id) {
        return ((Number) this.get(id)).intValue();
    }

    /** getWatchableObjectFloat */
    public float func_111145_d(int id) {
        return ((Number) this.get(id)).floatValue();
    }

    /** getWatchableObjectString */
    public String func_75681_e(int id) {
        return (String) this.get(id);
    }

    /** getWatchableObjectItemStack */
    public ItemStack func_82710_f(int id) {
        return (ItemStack) this.get(id);
    }

    private Object get(int id) {
        if (!this.watchedObjects.containsKey(id)) {
            throw new IllegalArgumentException("No watched object with id " + id);
        }
        return this.watchedObjects.get(id);
    }
}
