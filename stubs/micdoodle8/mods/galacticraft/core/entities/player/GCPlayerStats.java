// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities.player;

import java.util.Map;
import java.util.WeakHashMap;

import micdoodle8.mods.galacticraft.core.inventory.InventoryExtended;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Galacticraft's per-player data; one object per player, created on first get(). */
public class GCPlayerStats {
    private static final Map<EntityPlayerMP, GCPlayerStats> STATS = new WeakHashMap<EntityPlayerMP, GCPlayerStats>();

    public InventoryExtended extendedInventory = new InventoryExtended();

    public ItemStack[] rocketStacks = new ItemStack[2];
    public int rocketType;
    public int fuelLevel;
    public Item rocketItem;

    public double coordsTeleportedFromX;
    public double coordsTeleportedFromZ;
    public int teleportCooldown;

    /**
     * Saves nothing, unlike Galacticraft, which writes these stats into the player's NBT.
     */
    public GCPlayerStats(EntityPlayerMP player) {
    }

    public static GCPlayerStats get(EntityPlayerMP player) {
        synchronized (STATS) {
            GCPlayerStats stats = STATS.get(player);
            if (stats == null) {
                stats = new GCPlayerStats(player);
                STATS.put(player, stats);
            }
            return stats;
        }
    }
}
