// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai.attributes;

/** Keeps the base value of one attribute; its value is the base value clamped by the attribute. */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(BaseAttributeMap attributeMap, IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public void func_111128_a(double value) {
        this.baseValue = value;
    }

    public double func_111126_e() {
        return this.attribute.func_111109_a(this.baseValue);
    }
}
