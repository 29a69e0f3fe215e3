// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;

/** A fluid block with source and flowing states (the flowing itself isn't simulated here). */
public class BlockFluidClassic extends BlockFluidBase {
    public BlockFluidClassic(Fluid fluid, Material material) {
        super(fluid, material);
    }
}
