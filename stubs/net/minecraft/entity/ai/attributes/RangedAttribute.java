// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute {
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(String name, double defaultValue, double minimumValue, double maximumValue) {
        super(name, defaultValue);
        // Host rejects inconsistent bounds; no check here.
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public double func_111109_a(double value) {
        return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
    }
}
