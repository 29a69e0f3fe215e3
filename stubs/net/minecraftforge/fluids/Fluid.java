// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

/** A fluid kind: its name, physical properties and block. */
public class Fluid {
    protected final String fluidName;
    protected int density = 1000;
    protected int viscosity = 1000;
    protected int luminosity = 0;
    protected int temperature = 295;
    protected boolean isGaseous = false;
    protected Block block = null;

    public Fluid(String fluidName) {
        this.fluidName = fluidName;
    }

    public final String getName() {
        return fluidName;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    public Fluid setViscosity(int viscosity) {
        this.viscosity = viscosity;
        return this;
    }

    public Fluid setLuminosity(int luminosity) {
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setTemperature(int temperature) {
        this.temperature = temperature;
        return this;
    }

    public Fluid setBlock(Block block) {
        // Replaces any block; Forge keeps the first and warns.
        this.block = block;
        return this;
    }

    public final int getDensity() {
        return density;
    }

    public final int getViscosity() {
        return viscosity;
    }

    public final int getLuminosity() {
        return luminosity;
    }

    public final int getTemperature() {
        return temperature;
    }

    public final boolean isGaseous() {
        return isGaseous;
    }

    public final Block getBlock() {
        return block;
    }

    /** Sets both the still and the flowing icon. */
    public Fluid setIcons(IIcon commonIcon) {
        return setIcons(commonIcon, commonIcon);
    }

    public Fluid setIcons(IIcon stillIcon, IIcon flowingIcon) {
        // Icons are ignored; Forge keeps them.
        return this;
    }
}
