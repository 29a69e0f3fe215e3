// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** FML's own event bus (tick events and the like). */
    private final EventBus eventBus = new EventBus();
    /** The side this stand-in runs as: a dedicated server unless changed. */
    public Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return eventBus;
    }

    /**
     * The side comes from this field here, whereas FML decides it from the calling thread.
     */
    public Side getEffectiveSide() {
        return effectiveSide;
    }

    /** Called by crafting result slots when a player takes the result: posts ItemCraftedEvent on bus(). */
    public void firePlayerCraftingEvent(EntityPlayer player, ItemStack crafted, IInventory craftMatrix) {
        bus().post(new PlayerEvent.ItemCraftedEvent(player, crafted, craftMatrix));
    }
}
