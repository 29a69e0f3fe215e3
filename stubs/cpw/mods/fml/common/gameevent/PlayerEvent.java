// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Player events posted on FMLCommonHandler.instance().bus(). */
public class PlayerEvent extends Event {
    public final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) {
        this.player = player;
    }

    /** A player took the result out of a crafting grid. */
    public static class ItemCraftedEvent extends PlayerEvent {
        public final ItemStack crafting;

        /**
         * This stub drops craftMatrix; FML keeps it in a public field.
         */
        public ItemCraftedEvent(EntityPlayer player, ItemStack crafting, IInventory craftMatrix) {
            super(player);
            this.crafting = crafting;
        }
    }
}
