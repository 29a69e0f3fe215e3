// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

/** An amount (in millibuckets) of a fluid. */
public class FluidStack {
    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    /** Same fluid (amounts may differ). */
    public boolean isFluidEqual(FluidStack other) {
        // Forge also compares NBT tags.
        return other != null && other.fluid == fluid;
    }
}
