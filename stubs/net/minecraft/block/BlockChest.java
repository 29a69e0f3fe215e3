// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/** The vanilla chest (Blocks.chest): holds a TileEntityChest. */
public class BlockChest extends BlockContainer {
    public BlockChest() {
        super(Material.field_151575_d);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityChest();
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
