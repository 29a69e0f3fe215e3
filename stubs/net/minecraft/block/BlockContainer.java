// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A block that holds a tile entity, made by createNewTileEntity. */
public abstract class BlockContainer extends Block {
    public BlockContainer(Material material) {
        super(material);
    }

    /** createNewTileEntity */
    public abstract TileEntity func_149915_a(World world, int metadata);

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return this.func_149915_a(world, metadata);
    }
}
