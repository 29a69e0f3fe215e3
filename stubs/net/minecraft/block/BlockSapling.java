// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

/** A sapling: a plant block that can grow into a tree. */
public class BlockSapling extends Block implements IPlantable {
    public BlockSapling() {
        super(Material.field_151585_k);
        float f = 0.4F;
        this.func_149676_a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
        this.func_149675_a(true);
    }

    /** func_149878_d: grows the tree; the stand-in knows no vanilla trees, so nothing grows here */
    public void func_149878_d(World world, int x, int y, int z, Random random) {
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    /** damageDropped: the sapling kind (low two bits) */
    @Override
    public int func_149692_a(int meta) {
        // Vanilla also clamps this to 0..5; here meta 6 gives 6.
        return meta & 7;
    }
}
