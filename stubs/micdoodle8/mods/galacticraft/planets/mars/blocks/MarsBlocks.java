// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.mars.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** Galacticraft's Mars blocks that the mod reads (metadata 10 of marsBlock is the dungeon boss spawner). */
public class MarsBlocks {
    public static Block marsBlock = new Block(Material.field_151576_e).func_149663_c("mars").func_149711_c(2.2F);
}
