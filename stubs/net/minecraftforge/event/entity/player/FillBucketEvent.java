// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Posted when a player uses an empty bucket on a block. A handler that answers ALLOW puts the filled bucket in
 * result; the bucket in hand is then replaced by it.
 */
public class FillBucketEvent extends PlayerEvent {
    public final World world;
    public final MovingObjectPosition target;
    public ItemStack result;

    /**
     * Unlike Forge, current isn't kept as a field.
     */
    public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target) {
        super(player);
        this.world = world;
        this.target = target;
    }
}
