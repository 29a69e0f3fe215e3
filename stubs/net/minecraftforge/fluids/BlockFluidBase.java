// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A block that is the placed form of a fluid. */
public abstract class BlockFluidBase extends Block {
    public BlockFluidBase(Fluid fluid, Material material) {
        super(material);
        if (fluid != null && fluid.getBlock() == null) {
            fluid.setBlock(this);
        }
    }

    /** Whether the fluid may flow into this position: air, or a block that is neither this fluid, a liquid nor solid. */
    public boolean canDisplace(IBlockAccess world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (block == null || block == Blocks.field_150350_a) {
            return true;
        }
        if (block == this) {
            return false;
        }
        Material material = block.func_149688_o();
        return !material.func_76224_d() && !material.func_76220_a();
    }

    /** Whether the fluid may replace the block here (the old block is not dropped in this stand-in). */
    public boolean displaceIfPossible(World world, int x, int y, int z) {
        return canDisplace(world, x, y, z);
    }
}
