// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the attribute instances registered for one entity, by attribute. */
public class BaseAttributeMap {
    protected final Map<IAttribute, IAttributeInstance> attributes = new LinkedHashMap<IAttribute, IAttributeInstance>();

    /** getAttributeInstance */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return this.attributes.get(attribute);
    }

    /** registerAttribute: returns the new instance (or the one already registered for it) */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        // Reuses an existing entry; the host throws on re-registering.
        IAttributeInstance instance = this.attributes.get(attribute);
        if (instance == null) {
            instance = new ModifiableAttributeInstance(this, attribute);
            this.attributes.put(attribute, instance);
        }
        return instance;
    }
}
