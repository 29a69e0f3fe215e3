// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Keeps the (fluid, filled container) pairs registered, in order. */
public class FluidContainerRegistry {
    public static final int BUCKET_VOLUME = 1000;

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;

        public FluidContainerData(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
            this.fluid = stack;
            this.filledContainer = filledContainer;
            // The empty container is only null-checked here; Forge also keeps it as a field.
            if (stack == null || filledContainer == null || emptyContainer == null) {
                throw new RuntimeException("Invalid FluidContainerData - a parameter was null.");
            }
        }
    }

    public static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

    /** Keeps the data; false if this filled container (item and damage) is already registered. */
    public static boolean registerFluidContainer(FluidContainerData data) {
        if (getFluidForFilledItem(data.filledContainer) != null) {
            return false;
        }
        containers.add(data);
        return true;
    }

    /** A copy of the fluid a registered filled container holds, or null. */
    public static FluidStack getFluidForFilledItem(ItemStack container) {
        if (container == null) {
            return null;
        }
        for (FluidContainerData data : containers) {
            if (OreDictionary.itemMatches(data.filledContainer, container, true)) {
                return data.fluid.copy();
            }
        }
        return null;
    }
}
