// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;

    protected BaseAttribute(String name, double defaultValue) {
        // A null name passes here; the host throws.
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() {
        return this.defaultValue;
    }
}
