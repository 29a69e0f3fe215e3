// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** The item of a block; records itself so Item.getItemFromBlock(block) finds it. */
public class ItemBlock extends Item {
    /** the block this item places */
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        Item.registerBlockItem(block, this);
    }

    /** getUnlocalizedName: the block's */
    @Override
    public String func_77658_a() {
        return this.field_150939_a.func_149739_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.field_150939_a.func_149739_a();
    }

    /** getIconFromDamage: the block's top icon */
    @Override
    public IIcon func_77617_a(int damage) {
        return this.field_150939_a.func_149691_a(1, damage);
    }

    /** onItemUse: places the block beside the clicked side, with the metadata getMetadata gives for the stack, using one item. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // This always steps off the clicked side, while the host places into a clicked replaceable
        // block, such as tall grass, instead.
        ForgeDirection d = ForgeDirection.getOrientation(side);
        x += d.offsetX;
        y += d.offsetY;
        z += d.offsetZ;
        if (stack.field_77994_a == 0 || !this.field_150939_a.func_149707_d(world, x, y, z, side)) {
            return false;
        }
        if (this.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, this.func_77647_b(stack.func_77960_j()))) {
            --stack.field_77994_a;
        }
        return true;
    }

    /** Forge placeBlockAt: sets the block with the given metadata, then tells the block who placed it with which stack. */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        if (!world.func_147465_d(x, y, z, this.field_150939_a, metadata, 3)) {
            return false;
        }
        if (world.func_147439_a(x, y, z) == this.field_150939_a) {
            // The host then also calls onPostBlockPlaced with the metadata, which this stub
            // doesn't.
            this.field_150939_a.func_149689_a(world, x, y, z, player, stack);
        }
        return true;
    }
}
