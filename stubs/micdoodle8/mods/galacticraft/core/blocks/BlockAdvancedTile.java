// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;

/** A Galacticraft machine block with a tile entity (made by createNewTileEntity). */
public abstract class BlockAdvancedTile extends BlockContainer {
    public BlockAdvancedTile(Material material) {
        super(material);
    }
}
