// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

/** A tank holding up to capacity millibuckets of one fluid. */
public class FluidTank {
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this(null, capacity);
    }

    public FluidTank(FluidStack stack, int capacity) {
        this.fluid = stack;
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    /** Adds as much of the resource as fits (only if doFill); returns the amount that fits. */
    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) {
            return 0;
        }
        if (fluid != null && !fluid.isFluidEqual(resource)) {
            return 0;
        }
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (filled <= 0) {
            return 0;
        }
        if (doFill) {
            if (fluid == null) {
                fluid = new FluidStack(resource.getFluid(), filled);
            } else {
                fluid.amount += filled;
            }
        }
        return filled;
    }

    /** Takes up to maxDrain out (only if doDrain); returns what was (or would be) taken, or null if empty. */
    public FluidStack drain(int maxDrain, boolean doDrain) {
        // A maxDrain of 0 gives null here; Forge returns a 0 mB stack.
        if (fluid == null || maxDrain <= 0) {
            return null;
        }
        int drained = Math.min(maxDrain, fluid.amount);
        FluidStack stack = new FluidStack(fluid.getFluid(), drained);
        if (doDrain) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) {
                fluid = null;
            }
        }
        return stack;
    }
}
