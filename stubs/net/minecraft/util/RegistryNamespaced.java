// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The objects registered under a name and an id (the block and item registries). Names may repeat or be empty here
 * (the mod's are hidden): every entry is kept, in the order added; ids aren't looked up here.
 */
public class RegistryNamespaced implements Iterable {
    private final List<Object> objects = new ArrayList<Object>();
    private final List<String> names = new ArrayList<String>();

    /** addObject */
    public void func_148756_a(int id, String name, Object object) {
        // The id is ignored, unlike vanilla.
        this.objects.add(object);
        this.names.add(name);
    }

    /** getNameForObject: null for an object not registered */
    public String func_148750_c(Object object) {
        for (int i = 0; i < this.objects.size(); i++) {
            if (this.objects.get(i) == object) {
                return this.names.get(i);
            }
        }
        return null;
    }

    public Iterator iterator() {
        return this.objects.iterator();
    }
}
