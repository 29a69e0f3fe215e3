/*
 * Item form of a reed block that passes the block twice, plus BarnardaCBlockReed.reed, to
 * ItemMultiTexture.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockReed;

import net.minecraft.block.Block;
import net.minecraft.item.ItemMultiTexture;

public class ItemBlockReeds extends ItemMultiTexture {

    public ItemBlockReeds(Block block) {
        super(block, block, BarnardaCBlockReed.reed);
    }
}
