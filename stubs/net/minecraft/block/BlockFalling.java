// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFalling extends Block {
    /** fallInstantly: set by world generation so falling blocks land at once */
    public static boolean field_149832_M;

    public BlockFalling() {
        super(Material.field_151595_p);
    }
}
