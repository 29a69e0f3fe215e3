// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

/** The vanilla monster spawner (Blocks.mob_spawner): holds a TileEntityMobSpawner, drops nothing. */
public class BlockMobSpawner extends BlockContainer {
    public BlockMobSpawner() {
        super(Material.field_151576_e);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityMobSpawner();
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        return null;
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
