// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Air: neither opaque nor a normal block, and nothing collides with it. */
public class BlockAir extends Block {
    public BlockAir() {
        super(Material.field_151579_a);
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
